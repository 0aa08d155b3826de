/*
 * Live wallpaper service that creates a fire engine on each onCreateEngine call. It tracks battery
 * state in a static flag that FireScreen.resume reads to pick the frame rate, registering the
 * battery receiver in onCreate and unregistering it in onDestroy.
 */
package cn.elrimex.livewallpaper.fire;

import android.util.Log;

import cn.elrimex.lwp.LibgdxWallpaperService;
import cn.elrimex.utils.battery.BatteryListener;
import cn.elrimex.utils.battery.BatteryReceiver;

public class WallpaperService extends LibgdxWallpaperService implements
    BatteryListener {
  private static final String TAG = "WallpaperService";


  /**
   * False until a low-battery callback arrives. Because it is static, every engine sees the same
   * value.
   */
  public static boolean batteryLow;

  @Override
  public Engine onCreateEngine() {
    // The service passes itself twice: as the fire service and as the libGDX wallpaper service.
    return new FireWallpaperEngine(this, this);
  }

  @Override
  public void onBatteryLow() {
    Log.i(TAG, "battery low");
    batteryLow = true;
  }

  @Override
  public void onBatteryOk() {
    Log.i(TAG, "battery ok");
    batteryLow = false;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    BatteryReceiver.setListener(this);
    BatteryReceiver.register(this);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    BatteryReceiver.unregister(this);
  }
}
