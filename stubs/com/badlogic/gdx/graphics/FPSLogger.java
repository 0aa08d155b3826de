// Stand-in for libGDX's FPSLogger: the wallpaper makes one and never logs through it.
package com.badlogic.gdx.graphics;

public class FPSLogger {
}
