// Stand-in for libGDX's Stage (early scene2d API): a root group in a viewport, drawn through one SpriteBatch.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Stage {
  private final Group root = new Group();
  private final SpriteBatch batch = new SpriteBatch();

  public Stage(float width, float height, boolean stretch) {
    setViewport(width, height, stretch);
  }

  public void setViewport(float width, float height, boolean stretch) {
    root.width = width;
    root.height = height;
  }

  public Group getRoot() {
    return root;
  }

  public void addActor(Actor actor) {
    root.getActors().add(actor);
  }

  public void act(float delta) {
    root.act(delta);
  }

  public void draw() {
    batch.begin();
    root.draw(batch, 1);
    batch.end();
  }

  public void dispose() {
    batch.dispose();
  }
}
