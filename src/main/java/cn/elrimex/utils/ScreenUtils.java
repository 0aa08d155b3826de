/*
 * Reads the display's full size in pixels through the window manager of the App instance, so
 * App.onCreate must have run before either getter is called.
 */
package cn.elrimex.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.elrimex.activities.App;

/**
 * The full display size in pixels, which a wallpaper's surface covers.
 */
public class ScreenUtils {

  private static DisplayMetrics getRealMetrics() {
    WindowManager wm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    // getRealMetrics counts the system bars too, so the size matches the whole display.
    wm.getDefaultDisplay().getRealMetrics(metrics);
    return metrics;
  }

  public static int getScreenWidth() {
    return getRealMetrics().widthPixels;
  }

  public static int getScreenHeight() {
    return getRealMetrics().heightPixels;
  }
}
