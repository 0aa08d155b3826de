/*
 * A Group at least as large as the stage that scrolls itself by fractional offsets. updateSize
 * resizes it, refreshes the offsets of any LayerActor children, and reapplies the last offsets so
 * the position survives a resize.
 */
package cn.elrimex.livewallpaper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SubStage extends Group {

  float stageWidth, stageHeight;
  float minWidth;
  float minHeight;
  
  float offsetX;
  float offsetY;

  public static final String TAG = "SubStage";

  public void updateSize(float stageWidth, float stageHeight) {

    this.stageWidth = stageWidth;
    this.stageHeight = stageHeight;
    
    // Width and height never drop below minWidth and minHeight, which default to 0.
    width = stageWidth > minWidth ? stageWidth : minWidth;
    height = stageHeight > minHeight ? stageHeight : minHeight;

    for(Actor actor : getActors()){
      if(actor instanceof LayerActor){
        ((LayerActor) actor).updateOffsets(stageWidth, stageHeight); 
      }
    }
    
    setOffset(offsetX, offsetY);
  }

  public void setOffset(float offsetX, float offsetY) {

    this.offsetX = offsetX; 
    this.offsetY = offsetY;
    
    // Offsets scale the overflow: width 600, stageWidth 512 and offsetX 0.5 give x = -44. With no
    // overflow the group stays at 0.
    x = -offsetX * (width - stageWidth);
    y = -offsetY * (height - stageHeight);

    Gdx.app.log(TAG, "on offsetX " + offsetX + " offsetY " + offsetY);
    Gdx.app.log(TAG, "X " + x + " Y " + y);

  }
}
