package cn.elrimex.activities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application. Its "fire" preference file is the one that the settings screen writes and the
 * wallpaper reads.
 */
public class App extends Application {

  private static App instance;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }

  public static App getInstance() {
    return instance;
  }

  public static SharedPreferences getPreferences() {
    return instance.getSharedPreferences("fire", Context.MODE_PRIVATE);
  }
}
