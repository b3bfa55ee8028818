package unnamed;

/**
 * One entry of the effect table: a horizontal strip of frameCount frames under /images/, its
 * origin in 24-pixel cells, and how long each frame shows in ms.
 */
public final class EffectInfo {
    String imageName;
    int originX;
    int originY;
    int frameCount;
    /**
     * Holds one delay per frame. Its length must match frameCount, because GameCanvas indexes it
     * by the frame showing.
     */
    int[] frameDelays;

    EffectInfo(String imageName, int originX, int originY, int frameCount, int[] frameDelays) {
        this.imageName = imageName;
        this.originX = originX;
        this.originY = originY;
        this.frameCount = frameCount;
        this.frameDelays = frameDelays;
    }
}
