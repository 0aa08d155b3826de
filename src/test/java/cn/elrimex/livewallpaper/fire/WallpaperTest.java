/*
 * Robolectric tests that drive the fire wallpaper as its host would, checking the scene, panning,
 * resizing, settings, battery handling and frame pacing. start brings the engine up, and frames
 * advances the main Looper by 200 ms so the backend renders frames; changed preferences reach the
 * screen only then. The shadow's static preview flag and WallpaperService.batteryLow outlive a
 * test, so start sets the first and stop clears the second. Helpers read the stage root's children
 * by index: 0 is the background actor and 1 is the fire actor.
 */
package cn.elrimex.livewallpaper.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;

import cn.elrimex.activities.App;
import cn.elrimex.lwp.ShadowWallpaperEngine;
import cn.elrimex.utils.PowerManagerUtils;
import cn.elrimex.utils.ScreenUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class)
public class WallpaperTest {

  private WallpaperService service;
  private FireWallpaperEngine engine;
  private FireScreen screen;

  /** Plays the host: a service, its engine on a display-sized surface, made visible. */
  private void start(boolean preview) {
    // Set before the engine is built, because setWallpaperListener runs during onCreate and reads
    // isPreview there.
    ShadowWallpaperEngine.preview = preview;
    service = Robolectric.setupService(WallpaperService.class);
    engine = (FireWallpaperEngine) service.onCreateEngine();
    engine.onCreate(null);
    engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, ScreenUtils.getScreenWidth(),
        ScreenUtils.getScreenHeight());
    engine.onVisibilityChanged(true);
    screen = engine.game.screen;
  }

  @After
  public void stop() {
    // The flag is static, so a battery-low broadcast in one test would otherwise slow frames in
    // the next.
    WallpaperService.batteryLow = false;
  }

  private static void frames() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
  }

  private Group root() {
    return screen.stage.getRoot();
  }

  private FireBackgroundActor background() {
    return (FireBackgroundActor) root().getActors().get(0);
  }

  private FireEffectActor fire() {
    return (FireEffectActor) root().getActors().get(1);
  }

  private static void setPref(String key, boolean value) {
    App.getPreferences().edit().putBoolean(key, value).commit();
  }

  /**
   * Counts draw(Sprite) calls without drawing anything, so a test can tell how many sprites
   * reached the batch.
   */
  private static class CountingBatch extends SpriteBatch {
    int sprites;

    @Override
    public void draw(Sprite sprite) {
      sprites++;
    }
  }

  @Test
  public void startBuildsTheSceneAndRunsFramesWhileVisible() {
    start(false);
    assertEquals(2, root().getActors().size());
    assertEquals(512, background().width, 0);
    assertEquals(512, background().height, 0);
    assertEquals(128, background().eyeSprite.getHeight(), 0);
    // 256 is the horizontal middle of the 512-wide background.
    assertEquals(256, fire().x, 0);
    assertEquals(-120, fire().y, 0);
    assertEquals(2, fire().effect.getEmitters().size());

    // Eye alpha changes between frames while the wallpaper is visible; after hiding it must stay
    // fixed, which shows that frames stopped.
    float alpha = background().eyeSprite.getColor().a;
    frames();
    assertNotEquals(alpha, background().eyeSprite.getColor().a, 0);

    engine.onVisibilityChanged(false);
    alpha = background().eyeSprite.getColor().a;
    frames();
    assertEquals(alpha, background().eyeSprite.getColor().a, 0);
  }

  @Test
  public void scrollPansTheRootByTheOverhang() {
    start(false);
    engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
    frames();
    // With xOffset 0.5 the root moves left by half the horizontal overhang; on a stage 288 wide
    // that is -(0.5 × 224) = -112.
    assertEquals(-0.5f * (512 - screen.stageWidth), root().x, 0.001);
    // Vertically the root sits 0.8 of the height overhang below zero, whatever the scroll.
    assertEquals(-(512 - screen.stageHeight) * 0.8f, root().y, 0.001);
  }

  @Test
  public void previewPansItselfAndTurnsAtTheEnds() {
    start(true);
    float overhang = 512 - screen.stageWidth;
    // 0.9995 plus a step of 0.001 passes 1, so the next render clamps to the end (x = -overhang)
    // and turns, and the render after that goes back to 0.999.
    screen.setPan(0.9995f);
    screen.render(0);
    assertEquals(-overhang, root().x, 0.001);
    screen.render(0);
    assertEquals(-0.999f * overhang, root().x, 0.001);

    // The same at the start: 0.0005 − 0.001 clamps to 0, and the next render moves forward to
    // 0.001.
    screen.setPan(0.0005f);
    screen.render(0);
    assertEquals(0, root().x, 0.001);
    screen.render(0);
    assertEquals(-0.001f * overhang, root().x, 0.001);

    // A change after the screen exists reaches it.
    engine.game.setAnimating(false);
    screen.render(0);
    // With animating off the pan stays at 0.001, so x does not move.
    assertEquals(-0.001f * overhang, root().x, 0.001);
  }

  @Test
  public void resizeKeeps512OnTheLongSideAndSkipsAnUnchangedSize() {
    start(false);
    // On a portrait display the height is the long side: 512 tall, with width 512 × w / h, so 1080
    // × 1920 gives 288.
    assertEquals(512, screen.stageHeight, 0);
    assertEquals(512f * ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight(),
        screen.stageWidth, 0.001);

    // Landscape 800 × 480 gives width 512 and height 512 × 480 / 800 = 307.2, so the root drops by
    // 0.8 × (512 − 307.2) = 163.84.
    engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 800, 480);
    assertEquals(512, screen.stageWidth, 0);
    assertEquals(307.2f, screen.stageHeight, 0.001);
    assertEquals(-(512 - 307.2f) * 0.8f, root().y, 0.001);
    FireBackgroundActor rebuilt = background();

    // Resizing to the same size must not rebuild the actors, so the background object is
    // unchanged.
    engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 800, 480);
    assertSame(rebuilt, background());

    // The stage draws the rebuilt background, so settings still reach what is shown.
    Sprite eye = rebuilt.eyeSprite;
    setPref("eye", false);
    frames();
    assertNotSame(eye, background().eyeSprite);
  }

  @Test
  public void eyeAlphaStaysWithinItsBounds() {
    start(false);
    FireBackgroundActor background = background();
    // Each of the many steps must leave alpha between 0 and 0.9, however often it rises and falls.
    for (int i = 0; i < 5000; i++) {
      background.act(0);
      float alpha = background.eyeSprite.getColor().a;
      assertTrue(alpha >= 0 && alpha <= 0.9f);
    }
  }

  @Test
  public void changedSettingsReachTheScreenAtTheNextFrame() {
    start(false);
    Sprite head = background().headSprite;
    Sprite eye = background().eyeSprite;
    setPref("blood", true);
    setPref("eye", false);
    // Storing preferences changes nothing by itself; the sprites are replaced only once frames
    // run.
    assertSame(head, background().headSprite);
    frames();
    assertTrue(SettingsActivity.bloodEnabled);
    assertFalse(SettingsActivity.eyeEnabled);
    assertNotSame(head, background().headSprite);
    assertNotSame(eye, background().eyeSprite);

    CountingBatch batch = new CountingBatch();
    fire().draw(batch, 1);
    // The count is cumulative: two sprites from the first draw, and still two after bottomFire is
    // turned off, so the second draw drew nothing.
    assertEquals(2, batch.sprites);
    setPref("bottomFire", false);
    frames();
    fire().draw(batch, 1);
    assertEquals(2, batch.sprites);

    setPref("lowEffect", true);
    frames();
    // lowEffect switches to an effect with a single emitter.
    assertEquals(1, fire().effect.getEmitters().size());
  }

  private void broadcast(String action) {
    service.sendBroadcast(new Intent(action));
    // The broadcast is delivered through the main Looper, so idle runs it before the assertions.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The frame interval after the wallpaper is hidden and shown again. */
  private long intervalAfterResume() {
    engine.onVisibilityChanged(false);
    engine.onVisibilityChanged(true);
    // The first call only sets the starting point; the second then sleeps one whole interval,
    // which is exact because Robolectric's SystemClock.sleep advances a simulated clock.
    PowerManagerUtils.waitForNextFrame();
    long start = SystemClock.uptimeMillis();
    PowerManagerUtils.waitForNextFrame();
    return SystemClock.uptimeMillis() - start;
  }

  @Test
  public void batteryProtectionSlowsFramesOnResumeWhenLow() {
    start(false);
    broadcast(Intent.ACTION_BATTERY_LOW);
    assertTrue(WallpaperService.batteryLow);
    // Low battery alone keeps 1000 / 30 = 33 ms; a longer interval appears only once
    // batteryProtect is on and the wallpaper resumes.
    assertEquals(33, intervalAfterResume());

    setPref("batteryProtect", true);
    frames();
    assertEquals(41, intervalAfterResume());

    broadcast(Intent.ACTION_BATTERY_OKAY);
    assertFalse(WallpaperService.batteryLow);
    assertEquals(33, intervalAfterResume());
  }

  @Test
  public void teardownStopsSettingsAndBatteryReachingTheWallpaper() {
    start(false);
    engine.onDestroy();
    // After onDestroy the engine's game is null, and rendering the kept screen must not pick up
    // later preference changes.
    assertNull(engine.game);
    Sprite eye = background().eyeSprite;
    setPref("eye", false);
    screen.render(0);
    assertSame(eye, background().eyeSprite);

    service.onDestroy();
    // After the service is destroyed its receiver gets no broadcasts, so batteryLow stays false.
    broadcast(Intent.ACTION_BATTERY_LOW);
    assertFalse(WallpaperService.batteryLow);
  }

  @Test
  public void loadEffectFileReadsEvenAndOddLengthFiles() {
    start(false);
    FireEffectActor fire = fire();
    fire.loadEffectFile(Gdx.files.internal("data/fire.o"));
    // fire.o yields two emitters and fire_less.o one, matching the normal and lowEffect effects.
    assertEquals(2, fire.effect.getEmitters().size());
    fire.loadEffectFile(Gdx.files.internal("data/fire_less.o"));
    assertEquals(1, fire.effect.getEmitters().size());
    for (ParticleEmitter emitter : fire.effect.getEmitters()) {
      // Emitter images are located by file name, whatever folder the effect file names.
      assertTrue(emitter.getImagePath().endsWith("particle.png"));
    }
  }

  @Test
  public void waitForNextFrameSleepsOnlyWhatIsLeftOfTheInterval() {
    // At 30 fps the interval is 1000 / 30 = 33 ms in integer division, and the second call sleeps
    // all of it.
    PowerManagerUtils.resetFrameRate();
    PowerManagerUtils.waitForNextFrame();
    long start = SystemClock.uptimeMillis();
    PowerManagerUtils.waitForNextFrame();
    assertEquals(33, SystemClock.uptimeMillis() - start);

    // After 50 ms, more than the 33 ms interval, the computed wait is negative, so the call does
    // not sleep.
    SystemClock.sleep(50);
    start = SystemClock.uptimeMillis();
    PowerManagerUtils.waitForNextFrame();
    assertEquals(0, SystemClock.uptimeMillis() - start);
  }
}
