package cn.elrimex.utils;

import android.os.SystemClock;

/**
 * Paces the render loop at a frame rate, 30 fps unless set otherwise.
 */
public class PowerManagerUtils {

  private static final int DEFAULT_FRAME_RATE = 30;

  private static int frameRate = DEFAULT_FRAME_RATE;
  private static long lastFrameTime;

  public static void setFrameRate(int fps) {
    frameRate = fps;
  }

  public static void resetFrameRate() {
    frameRate = DEFAULT_FRAME_RATE;
  }

  /** Sleeps until one frame interval has passed since the previous frame. */
  public static void waitForNextFrame() {
    long wait = lastFrameTime + 1000 / frameRate - SystemClock.uptimeMillis();
    if (wait > 0) {
      SystemClock.sleep(wait);
    }
    lastFrameTime = SystemClock.uptimeMillis();
  }
}
