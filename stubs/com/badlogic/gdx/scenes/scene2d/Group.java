// Stand-in for libGDX's Group (early scene2d API): actors that act and draw in the order they were added.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
  private final List<Actor> children = new ArrayList<Actor>();

  public Group() {
    super(null);
  }

  public List<Actor> getActors() {
    return children;
  }

  @Override
  public void act(float delta) {
    for (Actor child : children) {
      child.act(delta);
    }
  }

  @Override
  protected void draw(SpriteBatch batch, float parentAlpha) {
    for (Actor child : children) {
      child.draw(batch, parentAlpha);
    }
  }
}
