package cn.elrimex.lwp;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Plays the wallpaper host's part that Robolectric lacks: it says whether the engine is a preview. */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
  public static boolean preview;

  @Implementation
  protected boolean isPreview() {
    return preview;
  }
}
