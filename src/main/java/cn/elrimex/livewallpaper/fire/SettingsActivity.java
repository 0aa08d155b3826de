/*
 * Holds the fire wallpaper's settings as static flags read by the rendering code, and shows a
 * preference screen that edits them. loadSettings fills every flag from the "fire" preferences
 * file. Later edits reach the flags through FireScreen.applyPref, which uses the same keys and
 * defaults. The activity writes to that same file, so checkbox changes trigger the screen's change
 * listener. Ads are set up on creation and refreshed on resume and on back.
 */
package cn.elrimex.livewallpaper.fire;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import cn.elrimex.activities.App;
import cn.elrimex.activities.PreferenceHelper;
import cn.elrimex.adsUtils.AdsHelper;
import cn.elrimex.utils.PowerManagerUtils;

public class SettingsActivity extends PreferenceActivity {

  /**
   * These initial values equal the defaults used by loadSettings and applyPref, so behaviour is
   * the same before the settings are first loaded.
   */
  public static boolean eyeEnabled = true;
  public static boolean bloodEnabled = false;
  public static boolean bottomFireEnabled = true;
  public static boolean insideFireEnabled = true;
  public static boolean batteryProtectEnabled = false;
  public static boolean lowEffectEnabled = false;

  public static void loadSettings() {
    // The frame rate is reset first, so a rate lowered by battery protection is cleared whenever
    // settings reload; FireScreen.resume lowers it again if protection and low battery call for
    // it.
    PowerManagerUtils.resetFrameRate();

    // Uses the same file and keys as the checkboxes below and as FireScreen.applyPref, so a key
    // renamed in one place must be renamed in all three.
    SharedPreferences sp = App.getInstance().getSharedPreferences("fire",
        Context.MODE_PRIVATE);
    eyeEnabled = sp.getBoolean("eye", true);
    bloodEnabled = sp.getBoolean("blood", false);
    bottomFireEnabled = sp.getBoolean("bottomFire", true);
    insideFireEnabled = sp.getBoolean("insideFire", true);
    batteryProtectEnabled = sp.getBoolean("batteryProtect", false);
    lowEffectEnabled = sp.getBoolean("lowEffect", false);
  }

  private void buildPreferenceScreen() {

    PreferenceScreen root = getPreferenceManager()
        .createPreferenceScreen(this);

    // Preferences appear in the order added: header, app link, the settings category, then the
    // about category.
    root.addPreference(PreferenceHelper.createHeaderPreference(this));
    // death
    root.addPreference(PreferenceHelper.createAppLinkPreference(this,
        R.string.premium_title, R.string.premium_desc,
        "cn.elrimex.livewallpaper.death", R.drawable.icon96));

    // category
    PreferenceCategory inlinePrefCat = new PreferenceCategory(this);
    inlinePrefCat.setTitle(R.string.setintgs_category_title);
    root.addPreference(inlinePrefCat);

    CheckBoxPreference eyePref = new CheckBoxPreference(this);
    eyePref.setKey("eye");
    eyePref.setTitle(R.string.pref_eye_title);
    eyePref.setSummary(R.string.pref_eye_summary);
    // Each checkbox default equals the fallback used by loadSettings, so an unset key shows the
    // state the wallpaper actually uses.
    eyePref.setDefaultValue(true);

    inlinePrefCat.addPreference(eyePref);

    CheckBoxPreference bloodPref = new CheckBoxPreference(this);
    bloodPref.setKey("blood");
    bloodPref.setTitle(R.string.blood_title);
    bloodPref.setSummary(R.string.blood_summary);
    bloodPref.setDefaultValue(false);
    inlinePrefCat.addPreference(bloodPref);

    CheckBoxPreference bottomFirePref = new CheckBoxPreference(this);
    bottomFirePref.setKey("bottomFire");
    bottomFirePref.setTitle(R.string.bottomFire_title);

    bottomFirePref.setSummary(R.string.bottomFire_summary);
    bottomFirePref.setDefaultValue(true);
    inlinePrefCat.addPreference(bottomFirePref);

    inlinePrefCat.addPreference(PreferenceHelper.createSettingPreference(this));

    CheckBoxPreference lowEffectPref = new CheckBoxPreference(this);
    lowEffectPref.setKey("lowEffect");
    lowEffectPref.setTitle(R.string.lowEffect_title);
    lowEffectPref.setSummary(R.string.lowEffect_summary);
    lowEffectPref.setDefaultValue(false);
    inlinePrefCat.addPreference(lowEffectPref);

    // battery
    CheckBoxPreference batteryProtectPref = new CheckBoxPreference(this);
    batteryProtectPref.setKey("batteryProtect");
    batteryProtectPref.setTitle(R.string.pref_battery_title);
    batteryProtectPref.setSummary(R.string.pref_battery_summary);
    batteryProtectPref.setDefaultValue(false);
    inlinePrefCat.addPreference(batteryProtectPref);

    // The about category is added after the screen is set; it still appears because root is the
    // same object that was set.
    setPreferenceScreen(root);

    // category
    PreferenceCategory aboutCat = new PreferenceCategory(this);
    aboutCat.setTitle(R.string.setintgs_about_category_title);
    root.addPreference(aboutCat);

    aboutCat.addPreference(PreferenceHelper.createAboutPreference(this));
    aboutCat.addPreference(PreferenceHelper.createFeedbackPreference(this));
    aboutCat.addPreference(PreferenceHelper.createMoreAppsPreference(this));

    PreferenceHelper.addExtraAboutPreferences(this, aboutCat);
  }

  @Override
  public void onBackPressed() {
    AdsHelper.refresh(this);

    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // This must run before the screen is built, so the checkboxes read and write the "fire" file
    // that loadSettings and the screen listener use rather than the default preferences file.
    getPreferenceManager().setSharedPreferencesName("fire");

    buildPreferenceScreen();
    AdsHelper.setup(this);

  }

  @Override
  public void onResume() {
    super.onResume();
    AdsHelper.refresh(this);
  }

}
