/*
 * An immutable model of a rectangle shape in a Lottie layer. It holds a name, a hidden flag, an
 * animated position and size, and a rounded flag. toContent turns it into a RectangleShapeContent
 * for drawing, passing the drawable, the layer and this model.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleContent implements ShapeContentModel {
    public final String name;
    public final boolean hidden;
    public final AnimatedValue<PointF, PointF> position;
    public final AnimatedPointValue size;

    public final boolean rounded;

    public RectangleContent(String name, AnimatedValue<PointF, PointF> position,
                            AnimatedPointValue size, boolean rounded, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.rounded = rounded;
        this.hidden = hidden;
    }


    @Override
    public ShapeContent toContent(LottieDrawable drawable, AnimationLayer layer) {
        return new RectangleShapeContent(drawable, layer, this);
    }
}
