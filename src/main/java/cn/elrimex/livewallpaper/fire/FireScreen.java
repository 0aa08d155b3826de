/*
 * The fire wallpaper's screen. It puts a FireBackgroundActor and a FireEffectActor on the stage
 * and rebuilds the background on each size change. Each queued preference key is mapped to the
 * matching SettingsActivity flag plus the actor change it needs. resume chooses the frame rate
 * from the battery setting and the battery state.
 */
package cn.elrimex.livewallpaper.fire;

import android.content.SharedPreferences;

import cn.elrimex.livewallpaper.AbstractGameScreen;
import cn.elrimex.utils.PowerManagerUtils;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.List;

/**
 * Main screen of the fire wallpaper.
 */
public class FireScreen extends AbstractGameScreen implements
      SharedPreferences.OnSharedPreferenceChangeListener {
  
  /**
   * This initializer runs after the superclass constructor has already called createActors, so the
   * field is still null during that first call. The fire sits at stage position (256, -120) with
   * red images.
   */
  private FireEffectActor fireEffect = new FireEffectActor(256, -120, 0);

  public FireScreen(Game game, int width, int height) {
    super(game, width, height);

    // The first background was created during super construction, while it was not yet on the
    // stage, so it is added here. It goes in before the fire so that the fire draws on top.
    stage.addActor(background);
    stage.addActor(fireEffect);
    
      if (SettingsActivity.bottomFireEnabled) {
        fireEffect.setEnabled(true);
      } else {
        fireEffect.setEnabled(false);
      }
  }

  @Override
  protected void createActors() {
    List<Actor> actors = stage.getRoot().getActors();
    int oldIndex = actors.indexOf(background);
    // A fresh background computes its offsets from the current stage size.
    background=new FireBackgroundActor(stageWidth, stageHeight);
    // On a resize the rebuilt background takes the old one's place on the stage.
    if (oldIndex >= 0) {
      actors.set(oldIndex, background);
    }
  }
  
  @Override
  protected void applyPref(SharedPreferences sp, String key) {
    // Each branch updates the static flag the actors read, then flags the actor for reload. The
    // reload happens in the actor's next act, which render calls right after applying preferences.
    // insideFire and batteryProtect only store their value; battery protection takes effect on the
    // next resume.
    if (key.equals("eye")) {
      SettingsActivity.eyeEnabled = sp.getBoolean("eye", true);
      ((FireBackgroundActor)background).reloadEye = true;
    } else if (key.equals("blood")) {
      SettingsActivity.bloodEnabled = sp.getBoolean("blood", false);
      ((FireBackgroundActor)background).reloadHead = true;
    } else if (key.equals("bottomFire")) {
      SettingsActivity.bottomFireEnabled = sp.getBoolean("bottomFire", true);
      if (SettingsActivity.bottomFireEnabled) {
        fireEffect.setEnabled(true);
      } else {
        fireEffect.setEnabled(false);
      }
    } else if (key.equals("insideFire")) {
      SettingsActivity.insideFireEnabled = sp.getBoolean("insideFire", true);
    } else if (key.equals("batteryProtect")) {
      SettingsActivity.batteryProtectEnabled = sp.getBoolean("batteryProtect", false);
    } else if (key.equals("lowEffect")) {
      SettingsActivity.lowEffectEnabled = sp.getBoolean("lowEffect", false);
      // Restarting rebuilds the particle effect with the low-effect flag that was just updated.
      fireEffect.restart();
    }
  }
  
  @Override
  protected float getParallaxFactor() {
    // Overrides the base factor of 0.5, so the root's y becomes -0.8 times the background's
    // vertical overflow.
    return 0.8F;
  }

  // --------------------override----------------------
  
  @Override
  public void resume() {
    // Drops to 24 fps only when battery protection is on and the battery is low. With protection
    // off, the rate is reset.
    if (SettingsActivity.batteryProtectEnabled) {
      if (WallpaperService.batteryLow) {
        PowerManagerUtils.setFrameRate(24);
      } else {
        PowerManagerUtils.resetFrameRate();
      }
    } else {
      PowerManagerUtils.resetFrameRate();
    }
  }

}
