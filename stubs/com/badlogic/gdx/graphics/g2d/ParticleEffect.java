// Stand-in for libGDX's ParticleEffect (early API): a list of emitters, their images and a position.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

public class ParticleEffect {
  private final List<ParticleEmitter> emitters = new ArrayList<ParticleEmitter>();
  private float x;
  private float y;

  public List<ParticleEmitter> getEmitters() {
    return emitters;
  }

  /** Each emitter's image is the file of its image path's name, taken from the given folder. */
  public void loadEmitterImages(FileHandle imagesDir) {
    for (ParticleEmitter emitter : emitters) {
      String path = emitter.getImagePath().replace('\\', '/');
      String name = path.substring(path.lastIndexOf('/') + 1);
      emitter.sprite = new Sprite(new Texture(imagesDir.path() + "/" + name));
    }
  }

  public void setPosition(float x, float y) {
    this.x = x;
    this.y = y;
  }

  /** Nothing is simulated, so there is nothing to restart. */
  public void start() {
  }

  /** Releases the emitters' images. */
  public void dispose() {
    for (ParticleEmitter emitter : emitters) {
      emitter.sprite.getTexture().dispose();
    }
  }

  public void draw(SpriteBatch batch, float delta) {
    for (ParticleEmitter emitter : emitters) {
      emitter.sprite.setPosition(x, y);
      emitter.sprite.draw(batch);
    }
  }
}
