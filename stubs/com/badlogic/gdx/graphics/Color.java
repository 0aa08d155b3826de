// Stand-in for libGDX's Color: the four channels, each from 0 to 1.
package com.badlogic.gdx.graphics;

public class Color {
  public float r;
  public float g;
  public float b;
  public float a;
}
