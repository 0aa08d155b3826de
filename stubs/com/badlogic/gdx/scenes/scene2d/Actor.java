// Stand-in for libGDX's Actor (early scene2d API): a named thing on a stage with public bounds.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Actor {
  public final String name;
  public float x;
  public float y;
  public float width;
  public float height;

  public Actor(String name) {
    this.name = name;
  }

  public void act(float delta) {
  }

  protected void draw(SpriteBatch batch, float parentAlpha) {
  }

  protected boolean touchDown(float x, float y, int pointer) {
    return false;
  }

  protected boolean touchDragged(float x, float y, int pointer) {
    return false;
  }

  protected boolean touchUp(float x, float y, int pointer) {
    return false;
  }

  public Actor hit(float x, float y) {
    return x >= 0 && x < width && y >= 0 && y < height ? this : null;
  }
}
