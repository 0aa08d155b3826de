// Stand-in for libGDX's Gdx (early API): the running application, set by AndroidApplicationLW.initialize.
// The backend object answers for the application (log), the graphics (getGL10, getDeltaTime) and the files.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

public class Gdx {
  public static AndroidApplicationLW app;
  public static AndroidApplicationLW graphics;
  public static AndroidApplicationLW files;
}
