// Stand-in for libGDX's MathUtils: the random number that the wallpaper asks for.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
  private static final Random random = new Random();

  /** A number from 0 (included) to range (excluded). */
  public static float random(float range) {
    return random.nextFloat() * range;
  }
}
