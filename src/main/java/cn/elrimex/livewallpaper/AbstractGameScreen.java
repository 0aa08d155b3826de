/*
 * Base screen for a libGDX live wallpaper. It sizes a Stage whose long side is 512 units, lets
 * subclasses rebuild actors on each size change, and scrolls the stage root (or each SubStage) by
 * a pan value in [0,1]. Changes to the "fire" preferences arrive through the listener registered
 * in show and removed in hide. They are queued under a lock and applied at the start of render,
 * before the stage acts and draws. While animating, render moves the pan back and forth itself;
 * otherwise setPan is driven from outside.
 */
package cn.elrimex.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import cn.elrimex.activities.App;
import cn.elrimex.utils.PowerManagerUtils;
import cn.elrimex.utils.ScreenUtils;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGameScreen implements
    SharedPreferences.OnSharedPreferenceChangeListener, Screen {

  public static final String TAG = "GameScreen";

  public Stage stage;

  protected BackgroundActor background;

  public float stageWidth;
  public float stageHeight;

  protected boolean animating;
  
  // FPSLogger
  FPSLogger fpsLogger = new FPSLogger();

  /**
   * Calling resize here runs createActors before any subclass field initializers have run, so
   * subclass overrides must not rely on their own fields during this call. The stage already
   * exists by the time the subclass constructor body runs.
   */
  public AbstractGameScreen(Game game, int width, int height) {
    resize(width, height);
  }

  private void registerPrefListener() {
    App.getInstance().getSharedPreferences("fire", Context.MODE_PRIVATE)
        .registerOnSharedPreferenceChangeListener(this);
  }

  private void unregisterPrefListener() {
    App.getInstance().getSharedPreferences("fire", Context.MODE_PRIVATE)
        .unregisterOnSharedPreferenceChangeListener(this);
  }

  protected abstract void createActors();

  /** 当前左右滑动的偏移量，范围为〔0,1〕 */
  protected float pan;
  protected boolean panReverse;

  protected int lastWidth;
  protected int lastHeight;

  /**
   * Without sub-stages the whole root shifts by pan times the background's horizontal overflow;
   * for example, xOffset 204.8 and pan 0.5 give x = -102.4. Vertically it sits at -yOffset times
   * the parallax factor, whatever the pan. With sub-stages the root stays at the origin and each
   * SubStage moves itself, receiving the parallax factor as its y offset.
   */
  public void setPan(float pan) {
    this.pan = pan;

    if (subStages == null) {
      stage.getRoot().x = -pan * background.getXOffset();
      stage.getRoot().y = -background.getYOffset() * getParallaxFactor();
    } else {

      stage.getRoot().x = 0;
      stage.getRoot().y = 0;

      for (SubStage subStage : subStages) {

        subStage.setOffset(pan, getParallaxFactor());

      }

    }

  }

  /**
   * Keys are added by onSharedPreferenceChanged and drained by render, and both sides guard the
   * list with the instance lock.
   */
  private List<String> pendingPrefKeys = new ArrayList<String>();

  private void applyPendingPrefs() {
    if (pendingPrefKeys.isEmpty()) {
      return;
    }

    SharedPreferences sp = App.getPreferences();
    synchronized (this) {
      // Draining from the end applies keys in reverse order of arrival. Each key appears at most
      // once, because the listener skips duplicates.
      for (int i = pendingPrefKeys.size() - 1; i >= 0; i--) {
        String key = pendingPrefKeys.remove(i);
        applyPref(sp, key);
      }
    }
  }

  /**
   * 处理设置改变
   */
  protected abstract void applyPref(SharedPreferences sp, String key);

  public void setAnimating(boolean bAnimating) {
    this.animating = bAnimating;
  }

  // --------------------override----------------------
  /**
   * 大部分情况下是设备的伸展性大于背景的伸展性 0.5表示视差比为1:2
   */
  protected float getParallaxFactor() {
    return 0.5f;
  }

  @Override
  public void dispose() {
    stage.dispose();
  }

  @Override
  public void hide() {
    Gdx.app.log(TAG, "hide " + hashCode());
    unregisterPrefListener();
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Only the key is recorded here. applyPref runs later inside render, so subclasses change
    // actors on the rendering thread rather than in this callback.
    synchronized (this) {
      if (!pendingPrefKeys.contains(key)) {
        pendingPrefKeys.add(key);
      }
    }
  }

  @Override
  public void pause() {
    Gdx.app.log(TAG, "pause " + hashCode());
  }

  @Override
  public void render(float deltaTime) {

    applyPendingPrefs();

    Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);

    // Pan moves 0.001 per frame whatever deltaTime is, so a sweep from 0 to 1 takes 1000 frames
    // before the direction flips. A step past either end is clamped to that end.
    if (animating) {
      if (panReverse)
        pan -= 0.001f;
      else
        pan += 0.001f;
      if (pan >= 1) {
        pan = 1;
        panReverse = true;
      } else if (pan <= 0) {
        pan = 0;
        panReverse = false;
      }
      setPan(pan);
    }

    stage.act(deltaTime);
    stage.draw();

    PowerManagerUtils.waitForNextFrame();
  }

  @Override
  public void resize(int width, int height) {

    Gdx.app.log(TAG, "doOnSizeChange() " + width + " height: " + height);
    // A zero dimension falls back to the device screen size, which is what a caller passing 0,0
    // gets. An unchanged size returns early, so actors are not rebuilt.
    if (width == 0 || height == 0) {
      width = ScreenUtils.getScreenWidth();
      height = ScreenUtils.getScreenHeight();
    }
    if (lastWidth == width && lastHeight == height) {
      Gdx.app.log(TAG, "doOnSizeChange() skip.");
      return;
    }
    
    lastWidth = width;
    lastHeight = height;

    // 保持素材的宽高比
    if (width > height) {
      // The long side is fixed at 512 and the short side scaled to match the aspect ratio: 800x480
      // gives 512x307.2, and 480x800 gives 307.2x512.
      stageWidth = 512;
      stageHeight = stageWidth * height / width;
    } else {
      stageWidth = width * 512f / height;
      stageHeight = 512;
    }

    if (stage == null) {
      Gdx.app.log(TAG, "init stage: " + stageWidth + " height: " + stageHeight);
      stage = new Stage(stageWidth, stageHeight, false);
    } else {
      Gdx.app.log(TAG, "resize stage: " + stageWidth + " height: " + stageHeight);
      stage.setViewport(stageWidth, stageHeight, false);
    }

    // Subclass actors are rebuilt for the new stage size first. Sub-stages are resized after that,
    // and setPan then reapplies the current pan against the new offsets.
    createActors();

    if (subStages != null) {
      for (int i = 0; i < subStages.size(); i++) {
        SubStage subStage = subStages.get(i);

        subStage.updateSize(stageWidth, stageHeight);
      }
    }

    setPan(pan);
  }

  @Override
  public void resume() {
    Gdx.app.log(TAG, "resume " + hashCode());
  }

  @Override
  public void show() {
    Gdx.app.log(TAG, "show " + hashCode());

    registerPrefListener();
  }

  /**
   * Stays null unless a subclass fills it, and null selects the root-scrolling path in setPan.
   */
  protected List<SubStage> subStages;
}
