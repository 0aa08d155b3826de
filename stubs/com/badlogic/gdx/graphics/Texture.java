// Stand-in for libGDX's Texture: an image asset, of which it knows the real size. Nothing is uploaded to a GPU.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;

public class Texture {
  private final int width;
  private final int height;

  public Texture(String internalPath) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    try (InputStream in = Gdx.files.internal(internalPath).read()) {
      BitmapFactory.decodeStream(in, null, options);
    } catch (IOException e) {
      throw new GdxRuntimeException("Couldn't load texture: " + internalPath, e);
    }
    width = options.outWidth;
    height = options.outHeight;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /** Nothing was uploaded, so there is nothing to release. */
  public void dispose() {
  }
}
