package cn.elrimex.livewallpaper.fire;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

import cn.elrimex.lwp.WallpaperListener;

public class FireWallpaperGame extends Game implements  WallpaperListener, ApplicationListener {
  public static final String TAG = "Wallpaper";
  public static final boolean autoOrientation = true;
  private boolean animating;
  
  public FireScreen screen;

  /*
   * (non-Javadoc)
   * 
   * @see
   * cn.elrimex.lwp.WallpaperListener#onOffsetsChanged(float, float, float,
   * float, int, int)
   */
  @Override
  public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
      float yOffsetStep, int xPixelOffset, int yPixelOffset) {

    // Only the horizontal offset is used, as the 0 to 1 pan fraction.
    screen.setPan(xOffset);
  }

  /*
   * (non-Javadoc)
   * 
   * @see cn.elrimex.lwp.WallpaperListener#setAnimating(boolean)
   */
  @Override
  public void setAnimating(boolean bAnimating) {
    // Stored here because the screen may not exist yet. create passes it to the new screen, and an
    // existing screen gets it at once.
    animating = bAnimating;
    if (screen != null) {
      screen.setAnimating(bAnimating);
    }
  }

  // ---------------------inherit----------------------------

  @Override
  public void create() {
    // Settings load first because the actors pick textures and effect files from these flags when
    // built.
    SettingsActivity.loadSettings();
    
    // Zero size makes the screen use the device screen size.
    screen = new FireScreen(this, 0, 0);
    setScreen(screen);

    screen.setAnimating(animating);
  }


}
