/*
 * Shows an about screen with an info icon in the title bar, the app's version from the package
 * manager, and a close button whose click handling is in AboutClickListener.
 */
package cn.elrimex.activities;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class AboutActivity extends Activity {

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = getWindow();
      // The left-icon feature has to be requested before setContentView, and its drawable can only
      // be set after the content exists, so these three calls must stay in this order.
      window.requestFeature(Window.FEATURE_LEFT_ICON);
      setContentView(R.layout.about);
      window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
              android.R.drawable.ic_dialog_info);

      try {
          setTitle(getText(R.string.about_title).toString());
          TextView version = findViewById(R.id.about_version);
          PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
          // The label is "V", then the package's versionName, then the about_version text. If the
          // package lookup fails, the title has already been set and only this label keeps its
          // layout text.
          version.setText("V" + pi.versionName + getText(R.string.about_version));
      } catch (PackageManager.NameNotFoundException e1) {
          e1.printStackTrace();
      }
      Button closeBtn = findViewById(R.id.about_closeBtn);
      closeBtn.setOnClickListener(new AboutClickListener(this));
  }

}
