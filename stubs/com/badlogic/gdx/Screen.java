// Stand-in for libGDX's Screen (early API): what Game hands on to its current screen.
package com.badlogic.gdx;

public interface Screen {
  void render(float delta);

  void resize(int width, int height);

  void show();

  void hide();

  void pause();

  void resume();

  void dispose();
}
