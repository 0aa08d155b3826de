// Stand-in for libGDX's SpriteBatch. No renderer is rebuilt: it takes the sprites and draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch {
  public void begin() {
  }

  public void end() {
  }

  public void draw(Sprite sprite) {
  }

  public void enableBlending() {
  }

  public void disableBlending() {
  }

  public void dispose() {
  }
}
