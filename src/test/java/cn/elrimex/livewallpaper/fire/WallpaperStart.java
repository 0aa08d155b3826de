/*
 * A scripted run that prints what happens instead of asserting. It plays the live-wallpaper host
 * through create, a display-sized surface, visible, a half scroll, a preference change, a
 * battery-low broadcast, hide, show and destroy. Between steps, run moves the main Looper's clock
 * forward so the frames the backend posts there actually execute. ShadowLog sends Android log
 * output to standard output, so it appears next to the step labels.
 */
package cn.elrimex.livewallpaper.fire;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;

import cn.elrimex.activities.App;
import cn.elrimex.lwp.ShadowWallpaperEngine;
import cn.elrimex.utils.ScreenUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the wallpaper under Robolectric, playing the live-wallpaper host:
 * mvn -q test -Dtest=WallpaperStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class)
public class WallpaperStart {

  private static void run(String what, long millis) {
    System.out.println("-- " + what);
    // idleFor advances the Looper clock and runs each task due within that time, so 100 ms runs
    // the frames posted in it and 0 runs only the tasks already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void start() {
    ShadowLog.stream = System.out;
    WallpaperService service = Robolectric.setupService(WallpaperService.class);
    FireWallpaperEngine engine = (FireWallpaperEngine) service.onCreateEngine();
    engine.onCreate(null);
    engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, ScreenUtils.getScreenWidth(),
        ScreenUtils.getScreenHeight());
    engine.onVisibilityChanged(true);
    run("visible", 100);

    engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
    FireScreen screen = engine.game.screen;
    System.out.println("stage root after scrolling to 0.5: x=" + screen.stage.getRoot().x
        + " y=" + screen.stage.getRoot().y);

    // commit writes at once, so the frames run next can see the new value.
    App.getPreferences().edit().putBoolean("blood", true).commit();
    run("blood on", 100);
    System.out.println("blood setting on the running screen: " + SettingsActivity.bloodEnabled);
    service.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
    // The broadcast is delivered through the main Looper, so idling for 0 ms is enough to deliver
    // it before batteryLow is printed.
    run("battery low", 0);
    System.out.println("battery low: " + WallpaperService.batteryLow);
    engine.onVisibilityChanged(false);
    run("hidden", 100);
    engine.onVisibilityChanged(true);
    run("shown", 100);
    engine.onDestroy();
    service.onDestroy();
    System.out.println("-- destroyed");
  }
}
