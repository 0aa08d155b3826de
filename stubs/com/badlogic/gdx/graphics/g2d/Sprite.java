// Stand-in for libGDX's Sprite: a texture, whose size it takes, a position and a colour.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class Sprite {
  private final Texture texture;
  private float x;
  private float y;
  private final Color color = new Color();

  public Sprite(Texture texture) {
    this.texture = texture;
    color.r = color.g = color.b = color.a = 1;
  }

  public Texture getTexture() {
    return texture;
  }

  public float getWidth() {
    return texture.getWidth();
  }

  public float getHeight() {
    return texture.getHeight();
  }

  public void setPosition(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public void setColor(Color tint) {
    color.r = tint.r;
    color.g = tint.g;
    color.b = tint.b;
    color.a = tint.a;
  }

  public Color getColor() {
    return color;
  }

  /**
   * Passes the sprite to a batch, which draws nothing in this stub, unlike libGDX, which renders
   * it.
   */
  public void draw(SpriteBatch batch) {
    batch.draw(this);
  }
}
