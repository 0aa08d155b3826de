// Stand-in for libGDX's live-wallpaper backend (early API). No GL surface or renderer is rebuilt: frames run
// on the main Looper, one render after another while the wallpaper is visible, as a GL thread would run them.
package com.badlogic.gdx.backends.android.livewallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

public class AndroidApplicationLW implements Runnable {
  /** The pause between the end of one frame and the next; the listener's render paces itself. */
  private static final long FRAME_GAP_MS = 1;

  private final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final GL10 gl = mask -> { };
  private ApplicationListener listener;
  private long lastFrameTime;
  private float deltaTime;

  public AndroidApplicationLW(Context context) {
    this.context = context;
  }

  public void initialize(ApplicationListener listener, boolean useGL20) {
    this.listener = listener;
    Gdx.app = Gdx.graphics = Gdx.files = this;
    listener.create();
  }

  public void log(String tag, String message) {
    Log.i(tag, message);
  }

  public GL10 getGL10() {
    return gl;
  }

  /** Seconds between the last two frames. */
  public float getDeltaTime() {
    return deltaTime;
  }

  public FileHandle internal(String path) {
    return new FileHandle(context.getAssets(), path);
  }

  public void onSurfaceChanged(int width, int height) {
    listener.resize(width, height);
  }

  public void onResume() {
    listener.resume();
    lastFrameTime = SystemClock.uptimeMillis();
    handler.removeCallbacks(this);
    handler.postDelayed(this, FRAME_GAP_MS);
  }

  public void onPause() {
    handler.removeCallbacks(this);
    listener.pause();
  }

  public void onDestroy() {
    handler.removeCallbacks(this);
  }

  @Override
  public void run() {
    long now = SystemClock.uptimeMillis();
    deltaTime = (now - lastFrameTime) / 1000f;
    lastFrameTime = now;
    listener.render();
    handler.postDelayed(this, FRAME_GAP_MS);
  }
}
