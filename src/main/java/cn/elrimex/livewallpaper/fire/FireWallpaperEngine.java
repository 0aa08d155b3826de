/*
 * Wallpaper engine that creates the fire game when the libGDX application is set up, registers it
 * for offset and animation callbacks, and initializes the application with it. Destroying the
 * engine disposes that game.
 */
package cn.elrimex.livewallpaper.fire;

import cn.elrimex.lwp.LibgdxWallpaperEngine;
import cn.elrimex.lwp.LibgdxWallpaperService;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

public class FireWallpaperEngine extends LibgdxWallpaperEngine {

  FireWallpaperGame game;

  private final WallpaperService service;
	
	public FireWallpaperEngine(WallpaperService fireWallpaperService,
        LibgdxWallpaperService libgdxWallpaperService) {
    super(fireWallpaperService, libgdxWallpaperService);
    this.service = fireWallpaperService;
  }

	@Override
	protected void initApplication(AndroidApplicationLW application) {
		game = new FireWallpaperGame();
	  setWallpaperListener(game);
		application.initialize(game, false);
	}
	
	@Override
	public void onDestroy() {
	  super.onDestroy();
	  
	  game.dispose();
	  // The reference is dropped once the game has been disposed.
	  game = null;
	}
}
