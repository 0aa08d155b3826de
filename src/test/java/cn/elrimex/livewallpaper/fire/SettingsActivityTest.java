/*
 * Robolectric tests of the settings and about screens, using the app's resources. The first walks
 * the preference tree into a flat list of keys or titles and checks its order. It then checks that
 * each checkbox matches the value loadSettings reads, and that unchecking one is stored in the
 * "fire" preferences and read back. The second clicks list rows and checks the Intent each one
 * starts. The third checks the about screen's version text and that its Close button finishes it.
 */
package cn.elrimex.livewallpaper.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.elrimex.activities.AboutActivity;
import cn.elrimex.activities.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  /**
   * Depth-first, with each parent before its children, so a category's title comes just ahead of
   * its rows, matching the order the list shows.
   */
  private static void flatten(PreferenceGroup group, List<String> out) {
    for (int i = 0; i < group.getPreferenceCount(); i++) {
      Preference pref = group.getPreference(i);
      // A row without a key is named by its title, so a title used twice, such as "About", appears
      // once for each row. A row with neither key nor title is recorded as the string "null".
      out.add(pref.getKey() != null ? pref.getKey() : String.valueOf(pref.getTitle()));
      if (pref instanceof PreferenceGroup) {
        flatten((PreferenceGroup) pref, out);
      }
    }
  }

  @Test
  public void settingsScreenListsTheCheckboxesWithLoadSettingsDefaults() {
    SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
    List<String> items = new ArrayList<String>();
    flatten(activity.getPreferenceScreen(), items);
    assertEquals(Arrays.asList("Fire Live Wallpaper", "Premium wallpaper", "Settings", "eye",
        "blood", "bottomFire", "Set wallpaper", "lowEffect", "batteryProtect", "About", "About",
        "Feedback", "More apps", "Rate this app"), items);

    // Compares each checkbox with what loadSettings reads, whatever the defaults turn out to be.
    SettingsActivity.loadSettings();
    boolean[] defaults = {SettingsActivity.eyeEnabled, SettingsActivity.bloodEnabled,
        SettingsActivity.bottomFireEnabled, SettingsActivity.lowEffectEnabled,
        SettingsActivity.batteryProtectEnabled};
    String[] keys = {"eye", "blood", "bottomFire", "lowEffect", "batteryProtect"};
    for (int i = 0; i < keys.length; i++) {
      // The key is the assertion message, so a failure names the checkbox.
      assertEquals(keys[i], defaults[i],
          ((CheckBoxPreference) activity.findPreference(keys[i])).isChecked());
    }

    ((CheckBoxPreference) activity.findPreference("eye")).setChecked(false);
    // setChecked stores the value at once, so reading with a default of true still gives false.
    assertFalse(App.getPreferences().getBoolean("eye", true));
    SettingsActivity.loadSettings();
    assertFalse(SettingsActivity.eyeEnabled);
  }

  @Test
  public void clickingALinkStartsItsIntent() {
    SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
    ShadowActivity shadow = shadowOf(activity);
    ListView list = activity.getListView();
    List<Intent> started = new ArrayList<Intent>();
    // Positions index the flat list above, categories included: 0 is the header, 1 the premium
    // link, 6 Set wallpaper, 10 the About link, 11 Feedback, 12 More apps and 13 Rate.
    for (int position : new int[] {0, 1, 6, 10, 11, 12, 13}) {
      list.performItemClick(null, position, position);
      // getNextStartedActivity removes and returns the oldest started Intent, or null if there is
      // none, so each click's Intent is taken before the next click.
      started.add(shadow.getNextStartedActivity());
    }
    assertNull(started.get(0));
    assertEquals("market://details?id=cn.elrimex.livewallpaper.death",
        started.get(1).getDataString());
    assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, started.get(2).getAction());
    assertEquals(AboutActivity.class.getName(), started.get(3).getComponent().getClassName());
    assertEquals(Intent.ACTION_SENDTO, started.get(4).getAction());
    // The address is whatever feedback_email holds in the test build's resources.
    assertEquals("mailto:feedback@example.com", started.get(4).getDataString());
    assertEquals("market://search?q=pub:elrimex", started.get(5).getDataString());
    assertEquals("market://details?id=cn.elrimex.livewallpaper.fire",
        started.get(6).getDataString());
  }

  @Test
  public void aboutScreenShowsTheVersionAndCloses() {
    AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
    assertEquals("About", activity.getTitle().toString());
    TextView version = activity.findViewById(cn.elrimex.activities.R.id.about_version);
    assertEquals("V1.0 (free)", version.getText().toString());

    Button close = activity.findViewById(cn.elrimex.activities.R.id.about_closeBtn);
    assertEquals("Close", close.getText().toString());
    close.performClick();
    // The Close button's listener calls finish, which isFinishing reports.
    assertTrue(activity.isFinishing());
  }
}
