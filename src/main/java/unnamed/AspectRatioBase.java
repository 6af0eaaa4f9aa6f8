/*
 * Holds a mutable aspect ratio and offers a 16:9 default for implementations.
 */
package unnamed;

public abstract class AspectRatioBase implements AspectRatio {

    public static final float DEFAULT_RATIO = 16.0f / 9;

    public float ratio;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
