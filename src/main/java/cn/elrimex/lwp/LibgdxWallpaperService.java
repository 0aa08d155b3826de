package cn.elrimex.lwp;

import android.service.wallpaper.WallpaperService;

/**
 * A live wallpaper service whose engines run a libGDX application.
 */
public abstract class LibgdxWallpaperService extends WallpaperService {
}
