/*
 * Fire wallpaper background: a head image drawn opaque, with an eye image blended over it whose
 * alpha flickers randomly each frame. The images are chosen from SettingsActivity's static flags
 * when the actor is built. They are swapped in act when FireScreen sets reloadHead or reloadEye
 * after a preference change.
 */
package cn.elrimex.livewallpaper.fire;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import cn.elrimex.livewallpaper.BackgroundActor;

public class FireBackgroundActor extends BackgroundActor {

  private static final String TAG = "background";
  private static final float EYE_ALPHA_MAX = 0.9F;
  private static final float EYE_ALPHA_MIN = 0.0f;
  /**
   * One color shared by the eye sprite. Its alpha carries the flicker from frame to frame and is
   * reapplied when the eye reloads.
   */
  private Color tint = new Color();

  public Sprite eyeSprite;
  public Sprite headSprite;

  public boolean reloadHead = false;
  public boolean reloadEye = false;


  public FireBackgroundActor(float stageWidth, float stageHeight) {
    super(TAG);

    // head
    Texture headTexture;
    if (SettingsActivity.bloodEnabled) {
      headTexture = new Texture("data/head0.jpg");
    } else {
      headTexture = new Texture("data/head1.jpg");
    }

    headSprite = new Sprite(headTexture);

    // eye
    if (SettingsActivity.eyeEnabled) {
      eyeSprite = new Sprite(new Texture("data/eye.jpg"));
    } else {
      eyeSprite = new Sprite(new Texture("data/eye1.jpg"));
    }

    // The actor's size comes from the head texture, so the scroll offsets computed next measure
    // how far the head image exceeds the stage.
    width=headSprite.getWidth();
    height=headSprite.getHeight();
    updateOffsets(stageWidth, stageHeight);
    
    headSprite.setPosition(0, 0);
    
    eyeSprite.setPosition(0, 256);

    tint.r = 1;
    tint.g = 1;
    tint.b = 1;
    // The flicker starts midway, at an alpha of 0.45.
    tint.a = EYE_ALPHA_MAX - 0.45F;
    eyeSprite.setColor(tint);
  }

  @Override
  public void act(float delta) {

    // The old texture is disposed before the sprite is replaced. The flag is cleared only after
    // the new sprite is built, so each preference change swaps the texture once.
    if (reloadHead) {
      headSprite.getTexture().dispose();

      if (SettingsActivity.bloodEnabled) {
        headSprite = new Sprite(new Texture("data/head0.jpg"));
      } else {
        headSprite = new Sprite(new Texture("data/head1.jpg"));
      }

      headSprite.setPosition(0, 0);
      
      reloadHead = false;
    }
    
    if (reloadEye) {
      eyeSprite.getTexture().dispose();
      if (SettingsActivity.eyeEnabled) {
        eyeSprite = new Sprite(new Texture("data/eye.jpg"));
      } else {
        eyeSprite = new Sprite(new Texture("data/eye1.jpg"));
      }
      
      eyeSprite.setPosition(0, 256);
      
      eyeSprite.setColor(tint);

      reloadEye = false;
    }

    // MathUtils.random(0.1f) returns 0 to 0.1, so each frame shifts alpha by -0.05 to +0.05. For
    // example, 0.88 + 0.04 = 0.92 is clamped to 0.9, and any result below 0 becomes 0.
    float eyeAlpha = tint.a + (MathUtils.random(0.1f) - 0.05F);
    if (eyeAlpha > EYE_ALPHA_MAX) {
      eyeAlpha = EYE_ALPHA_MAX;
    } else  if (eyeAlpha < EYE_ALPHA_MIN) {
      eyeAlpha = EYE_ALPHA_MIN;
    }

    tint.a = eyeAlpha;

    eyeSprite.setColor(tint);
  }

  @Override
  public void draw(SpriteBatch batcher, float parentAlpha) {
    if (headSprite != null) {
      // The head is drawn with blending off because it is an opaque JPEG. Blending is turned back
      // on so the eye's tint alpha takes effect, and the batch is left with blending enabled for
      // later actors.
      batcher.disableBlending();
      
      headSprite.draw(batcher);
      
      batcher.enableBlending();
      
      eyeSprite.draw(batcher);
      
    }
  }
}
