// Stand-in for libGDX's ParticleEmitter (early API): an emitter's definition (here one line, its name) and image.
// No particles are simulated: the emitter's image is drawn where its effect stands.
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;

public class ParticleEmitter {
  private String imagePath;
  Sprite sprite;

  public ParticleEmitter(BufferedReader reader) throws IOException {
    reader.readLine(); // The name.
  }

  public String getImagePath() {
    return imagePath;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }
}
