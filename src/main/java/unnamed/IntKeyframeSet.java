/*
 * Computes an int animation value for a fraction over a list of IntKeyframes, interpolating
 * linearly between the bracketing pair or through the inherited evaluator when one is set. A
 * two-keyframe set takes a fast path that caches its end values on first use and applies the
 * set-wide interpolator. Otherwise fractions at or below 0 use the first pair and at or above 1
 * the last pair, so values extrapolate past the ends, while in-range fractions are found by a
 * linear scan.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

public class IntKeyframeSet extends KeyframeSet {
    /**
     * Filled only by the two-keyframe path on its first call; later changes to the keyframes are
     * not re-read.
     */
    public int deltaValue;
    public int lastValue;
    public int firstValue;
    public boolean firstTime = true;

    public IntKeyframeSet(Keyframe.IntKeyframe... intKeyframeArr) {
        super(intKeyframeArr);
    }

    public int getIntValue(float f) {
        int numKeyframes = this.numKeyframes;
        // Keyframes 10 and 30 give delta 20, so f = 0.25 with no interpolator or evaluator yields
        // 10 + (int) 5.0 = 15.
        if (numKeyframes == 2) {
            if (this.firstTime) {
                this.firstTime = false;
                this.firstValue = ((Keyframe.IntKeyframe) this.keyframes.get(0)).value;
                this.lastValue = ((Keyframe.IntKeyframe) this.keyframes.get(1)).value;
                this.deltaValue = this.lastValue - this.firstValue;
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                f = interpolator.getInterpolation(f);
            }
            if (this.evaluator == null) {
                // The int cast truncates toward zero, so a product of -2.7 adds -2.
                return this.firstValue + ((int) (f * this.deltaValue));
            }
            return ((Number) this.evaluator.evaluate(f, Integer.valueOf(this.firstValue), Integer.valueOf(this.lastValue))).intValue();
        }
        // Before the start the first pair extrapolates: fractions 0 and 0.5 with values 0 and 100
        // turn f = -0.1 into interval fraction -0.2 and value -20.
        if (f <= 0.0f) {
            Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(0);
            Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(1);
            int prevValue = prevKeyframe.value;
            int nextValue = nextKeyframe.value;
            float prevFraction = prevKeyframe.fraction;
            float nextFraction = nextKeyframe.fraction;
            // The interval's interpolator is taken from its end keyframe and is applied to the
            // overall f before the interval fraction is computed.
            Interpolator interpolator = nextKeyframe.interpolator;
            if (interpolator != null) {
                f = interpolator.getInterpolation(f);
            }
            float intervalFraction = (f - prevFraction) / (nextFraction - prevFraction);
            if (this.evaluator == null) {
                return prevValue + ((int) (intervalFraction * (nextValue - prevValue)));
            }
            return ((Number) this.evaluator.evaluate(intervalFraction, Integer.valueOf(prevValue), Integer.valueOf(nextValue))).intValue();
        }
        // At or past the end the last two keyframes are used the same way, so f above 1
        // extrapolates beyond the last value.
        if (f >= 1.0f) {
            Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(numKeyframes - 2);
            Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(this.numKeyframes - 1);
            int prevValue = prevKeyframe.value;
            int nextValue = nextKeyframe.value;
            float prevFraction = prevKeyframe.fraction;
            float nextFraction = nextKeyframe.fraction;
            Interpolator interpolator = nextKeyframe.interpolator;
            if (interpolator != null) {
                f = interpolator.getInterpolation(f);
            }
            float intervalFraction = (f - prevFraction) / (nextFraction - prevFraction);
            if (this.evaluator == null) {
                return prevValue + ((int) (intervalFraction * (nextValue - prevValue)));
            }
            return ((Number) this.evaluator.evaluate(intervalFraction, Integer.valueOf(prevValue), Integer.valueOf(nextValue))).intValue();
        }
        // Scans for the first keyframe whose fraction exceeds f. Fractions 0, 0.5, 1 with values
        // 0, 100, 50 at f = 0.75 pick index 2, so the interval fraction is 0.5 and the value is
        // 100 + (int)(0.5 * -50) = 75.
        Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(0);
        int i = 1;
        while (true) {
            int count = this.numKeyframes;
            if (i >= count) {
                // Reached only when no keyframe fraction exceeds f; the last keyframe's value is
                // returned as is.
                return ((Number) this.keyframes.get(count - 1).getValue()).intValue();
            }
            Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(i);
            if (f < nextKeyframe.fraction) {
                Interpolator interpolator = nextKeyframe.interpolator;
                if (interpolator != null) {
                    f = interpolator.getInterpolation(f);
                }
                float prevFraction = prevKeyframe.fraction;
                float intervalFraction = (f - prevFraction) / (nextKeyframe.fraction - prevFraction);
                int prevValue = prevKeyframe.value;
                int nextValue = nextKeyframe.value;
                if (this.evaluator == null) {
                    return prevValue + ((int) (intervalFraction * (nextValue - prevValue)));
                }
                return ((Number) this.evaluator.evaluate(intervalFraction, Integer.valueOf(prevValue), Integer.valueOf(nextValue))).intValue();
            }
            i++;
            prevKeyframe = nextKeyframe;
        }
    }

    @Override
    public IntKeyframeSet clone() {
        ArrayList<Keyframe> arrayList = this.keyframes;
        int size = arrayList.size();
        Keyframe.IntKeyframe[] intKeyframeArr = new Keyframe.IntKeyframe[size];
        for (int i = 0; i < size; i++) {
            intKeyframeArr[i] = (Keyframe.IntKeyframe) arrayList.get(i).copy();
        }
        return new IntKeyframeSet(intKeyframeArr);
    }

    @Override
    public KeyframeSet copy() {
        return clone();
    }

    @Override
    public Object getValue(float f) {
        return Integer.valueOf(getIntValue(f));
    }
}
