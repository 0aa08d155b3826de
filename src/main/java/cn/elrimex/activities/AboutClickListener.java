package cn.elrimex.activities;

import android.app.Activity;
import android.view.View;

/**
 * The about screen's Close button: it finishes the activity.
 */
public class AboutClickListener implements View.OnClickListener {

  private final Activity activity;

  public AboutClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
