// Stand-in for libGDX's ApplicationListener (early API), the calls that the wallpaper's game answers.
package com.badlogic.gdx;

public interface ApplicationListener {
  void create();

  void resize(int width, int height);

  void render();

  void pause();

  void resume();

  void dispose();
}
