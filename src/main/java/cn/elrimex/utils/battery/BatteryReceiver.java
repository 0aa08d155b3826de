/*
 * A single shared receiver is registered for the battery low and okay broadcasts and forwards each
 * to one static listener. setListener has to be called before a broadcast arrives, because
 * onReceive calls the listener directly.
 */
package cn.elrimex.utils.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells the listener when the battery runs low and when it is okay again.
 */
public class BatteryReceiver extends BroadcastReceiver {

  /**
   * Static, so unregister passes the very object that register added; unregistering a receiver
   * that was never registered throws.
   */
  private static final BatteryReceiver receiver = new BatteryReceiver();
  private static BatteryListener listener;

  public static void setListener(BatteryListener batteryListener) {
    listener = batteryListener;
  }

  public static void register(Context context) {
    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_LOW);
    filter.addAction(Intent.ACTION_BATTERY_OKAY);
    context.registerReceiver(receiver, filter);
  }

  public static void unregister(Context context) {
    context.unregisterReceiver(receiver);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
      listener.onBatteryLow();
    } else if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
      listener.onBatteryOk();
    }
  }
}
