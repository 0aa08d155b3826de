/*
 * Base for a full-stage background. It draws nothing, takes no touches or hit tests, and records
 * how much larger it is than the visible stage so that screens can scroll it.
 */
package cn.elrimex.livewallpaper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BackgroundActor extends Actor implements LayerActor {

  public static final String TAG = "background";

  protected float xOffset;
  protected float yOffset;

  public BackgroundActor(String name) {
    super(name);
  }

  @Override
  protected boolean touchDown(float x, float y, int pointer) {
    return false;
  }

  @Override
  protected boolean touchDragged(float x, float y, int pointer) {
    return false;
  }

  @Override
  protected boolean touchUp(float x, float y, int pointer) {
    return false;
  }

  @Override
  protected void draw(SpriteBatch batch, float parentAlpha) {
  }

  @Override
  public Actor hit(float x, float y) {
    return null;
  }

  /**
   * Offsets are this actor's size minus the view size. For example, width 512 on a 307.2-wide
   * stage gives xOffset 204.8, and a background smaller than the view gives a negative offset. The
   * width and height fields must be set before calling.
   */
  public void updateOffsets(float stageWidth, float stageHeight) {

    viewWidth = stageWidth;
    viewHeight = stageHeight;

    xOffset = width - stageWidth;
    yOffset = height - stageHeight;
  }

  protected float viewWidth;
  protected float viewHeight;

  public float getXOffset() {
    return xOffset;
  }


  public float getYOffset() {
    return yOffset;
  }

}
