package cn.elrimex.lwp;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

/**
 * A wallpaper engine that runs a libGDX application: it hands the surface size, visibility and
 * offsets on to the application and its listener.
 */
public abstract class LibgdxWallpaperEngine extends WallpaperService.Engine {

  private final Context context;
  private AndroidApplicationLW app;
  private WallpaperListener listener;

  public LibgdxWallpaperEngine(Context context, LibgdxWallpaperService service) {
    service.super();
    this.context = context;
  }

  /** Makes the game, calls setWallpaperListener and initializes the application. */
  protected abstract void initApplication(AndroidApplicationLW application);

  protected void setWallpaperListener(WallpaperListener wallpaperListener) {
    listener = wallpaperListener;
    // A preview gets no offsets, so it pans by itself.
    listener.setAnimating(isPreview());
  }

  @Override
  public void onCreate(SurfaceHolder surfaceHolder) {
    super.onCreate(surfaceHolder);
    app = new AndroidApplicationLW(context);
    initApplication(app);
  }

  @Override
  public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    super.onSurfaceChanged(holder, format, width, height);
    app.onSurfaceChanged(width, height);
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    if (visible) {
      app.onResume();
    } else {
      app.onPause();
    }
  }

  @Override
  public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
      int xPixelOffset, int yPixelOffset) {
    listener.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset,
        yPixelOffset);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    app.onDestroy();
  }
}
