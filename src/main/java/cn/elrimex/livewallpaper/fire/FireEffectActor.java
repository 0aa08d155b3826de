/*
 * Wraps a libGDX particle effect for the fire. It reads an encoded effect description from
 * internal assets, parses it into emitters, loads red or blue emitter images, and draws the effect
 * at a fixed stage position. restart rebuilds the effect so a changed low-effect setting takes
 * hold. setEnabled stops drawing, which also stops the effect from advancing.
 */
package cn.elrimex.livewallpaper.fire;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FireEffectActor extends Actor {
  ParticleEffect effect;

  private boolean enabled = true;

  public FireEffectActor(float x,float y, int colorIndex) {
    super("fire");
    
    this.x = x;
    this.y = y;
    this.colorIndex = colorIndex;
    initEffect();
  }

  /**
   * A value of 0 selects the red emitter images; any other value selects blue.
   */
  private int colorIndex = 0;

  private void initEffect() {
    // 初始化当前粒子效果
    effect = new ParticleEffect();

    // The low-effect flag is read only when the effect is built, so a change needs restart.
    if (SettingsActivity.lowEffectEnabled) {
      loadEffectFile(Gdx.files.internal("data/fire_less.o"));
    } else {
      loadEffectFile(Gdx.files.internal("data/fire.o"));
    }
    if (colorIndex == 0) {
      effect.loadEmitterImages(Gdx.files.internal("data/red"));
    } else {
      effect.loadEmitterImages(Gdx.files.internal("data/blue"));
    }

    effect.setPosition(x, y);
    effect.start();
  }

  public void restart() {
    // The old effect is disposed before rebuilding, to release its resources.
    effect.dispose();
    initEffect();
  }

  public void loadEffectFile(FileHandle effectFile) {
    InputStream input = effectFile.read();
    try {
      // the effect file is stored with swapped and inverted byte pairs
      byte[] buff = new byte[input.available()];
      input.read(buff);
      int length = buff.length;
      byte[] tBuff = new byte[length];
      int i = 0;
      // For 5 bytes the loop handles pairs 0-1 and 2-3 and stops with i = 4. The trailing byte is
      // then only inverted, not swapped.
      for (; i + 1 < length; i += 2) {
        tBuff[i] = (byte) ~buff[i + 1];
        tBuff[i + 1] = (byte) ~buff[i];
      }

      if (i + 1 == length) {
        tBuff[i] = (byte) ~buff[i];
      }
      // Parsing below reads this decoded in-memory copy, and the asset stream is closed in
      // finally.
      input = new ByteArrayInputStream(tBuff);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        input.close();
      } catch (IOException e) {
      }
    }
    // Existing emitters are replaced rather than appended to.
    effect.getEmitters().clear();
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(
          new InputStreamReader(input), 512);// TODO buffersize
      // Each block is an emitter description, then a label line, then the image path. The loop
      // condition then reads two more lines and continues only if both exist.
      do {
        ParticleEmitter emitter = new ParticleEmitter(reader);
        reader.readLine(); // Image path.
        emitter.setImagePath(reader.readLine());
        effect.getEmitters().add(emitter);
      } while (reader.readLine() != null && reader.readLine() != null);
    } catch (IOException ex) {
      // Read errors during parsing are rethrown unchecked, with the asset name attached.
      throw new GdxRuntimeException("Error loading effect: " + effectFile, ex);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ex) {
        }
      }
    }
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public Actor hit(float x, float y) {
    return null;
  }

  @Override
  protected boolean touchDown(float x, float y, int pointer) {
    return false;
  }

  @Override
  protected boolean touchDragged(float x, float y, int pointer) {
    return false;
  }

  @Override
  protected boolean touchUp(float x, float y, int pointer) {
    return false;
  }

  @Override
  public void draw(SpriteBatch batcher, float parentAlpha) {

    // ParticleEffect.draw with a delta both updates and draws, so a disabled fire is frozen rather
    // than running hidden. The delta comes from Gdx.graphics, not from act.
    if (enabled)
      effect.draw(batcher, Gdx.graphics.getDeltaTime());
  }
}
