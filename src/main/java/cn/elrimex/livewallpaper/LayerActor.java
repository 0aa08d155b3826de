package cn.elrimex.livewallpaper;

/**
 * An actor in a SubStage that keeps its overhang up to date with the stage size.
 */
public interface LayerActor {

  void updateOffsets(float stageWidth, float stageHeight);
}
