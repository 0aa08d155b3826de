// Stand-in for the ad network's helper: no ad network is rebuilt, so it only logs the calls.
package cn.elrimex.adsUtils;

import android.app.Activity;
import android.util.Log;

public class AdsHelper {
  private static final String TAG = "AdsHelper";

  public static void setup(Activity activity) {
    Log.i(TAG, "setup " + activity.getLocalClassName());
  }

  public static void refresh(Activity activity) {
    Log.i(TAG, "refresh " + activity.getLocalClassName());
  }
}
