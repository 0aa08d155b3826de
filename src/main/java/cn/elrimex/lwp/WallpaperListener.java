package cn.elrimex.lwp;

/**
 * What a wallpaper engine tells its game: the home screen's offsets, and whether to pan by itself.
 */
public interface WallpaperListener {

  void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
      int xPixelOffset, int yPixelOffset);

  void setAnimating(boolean bAnimating);
}
