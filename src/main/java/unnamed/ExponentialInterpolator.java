/*
 * An animation interpolator that scales a two-part exponential curve so that an input of 1 maps to
 * 1, because NORMALIZATION_FACTOR is the reciprocal of the curve at 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {
    public static final float NORMALIZATION_FACTOR = 1f / applyExponentialCurve(1.0f);

    public static final float OFFSET = 1f - applyExponentialCurve(1.0f) * NORMALIZATION_FACTOR;

    public static float applyExponentialCurve(float input) {
        float x = input * 8f;
        // The input is stretched by 8. Below x = 1 the curve is x − (1 − e^−x), and from there on
        // e^(1−x) is blended through StringHelper2.lerpScaled.
        return x < 1 ? x - (1f - (float) Math.exp(-1 * x)) : StringHelper2.lerpScaled(1.0f, (float) Math.exp(1.0f - x), 0.63212055f, 0.36787945f);
    }

    @Override
    public float getInterpolation(float v) {
        float ret = NORMALIZATION_FACTOR * applyExponentialCurve(v);
        // OFFSET is added only to positive results. An input of 0 gives a curve value of 0, so 0
        // maps to 0.
        return ret > 0 ? ret + OFFSET : ret;
    }
}
