package cn.elrimex.activities;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceCategory;

/**
 * Builds the settings screen's links. Each is a Preference whose click starts its Intent.
 */
public class PreferenceHelper {

  private static Preference create(Context context, int titleRes, Intent intent) {
    Preference pref = new Preference(context);
    pref.setTitle(titleRes);
    pref.setIntent(intent);
    return pref;
  }

  private static Intent market(String query) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query));
  }

  public static Preference createHeaderPreference(Context context) {
    // A null Intent leaves the header as a title and icon only, which is why the settings test
    // expects no started activity at position 0.
    Preference pref = create(context, R.string.app_name, null);
    pref.setIcon(R.drawable.icon96);
    return pref;
  }

  public static Preference createAppLinkPreference(Context context, int titleRes, int summaryRes,
      String packageName, int iconRes) {
    Preference pref = create(context, titleRes, market("details?id=" + packageName));
    pref.setSummary(summaryRes);
    pref.setIcon(iconRes);
    return pref;
  }

  public static Preference createSettingPreference(Context context) {
    return create(context, R.string.set_wallpaper_title,
        new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
  }

  public static Preference createAboutPreference(Context context) {
    return create(context, R.string.about_title, new Intent(context, AboutActivity.class));
  }

  public static Preference createFeedbackPreference(Context context) {
    // ACTION_SENDTO with a mailto: URI is answered only by apps that send to that address scheme.
    return create(context, R.string.feedback_title, new Intent(Intent.ACTION_SENDTO,
        Uri.parse("mailto:" + context.getString(R.string.feedback_email))));
  }

  public static Preference createMoreAppsPreference(Context context) {
    return create(context, R.string.more_apps_title,
        market("search?q=pub:" + context.getString(R.string.publisher)));
  }

  /**
   * Builds the rate link from this app's own package name and adds it straight to the caller's
   * category instead of returning it.
   */
  public static void addExtraAboutPreferences(Context context, PreferenceCategory category) {
    category.addPreference(create(context, R.string.rate_title,
        market("details?id=" + context.getPackageName())));
  }
}
