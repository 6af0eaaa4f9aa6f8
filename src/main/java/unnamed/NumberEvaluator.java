/*
 * Interpolates linearly in float: fraction 0.25 from 10 to 30 gives 10 + 0.25 * 20 = 15.0,
 * returned as a Float.
 */
package unnamed;

/**
 * 数字计算估值器
 */
public class NumberEvaluator implements ValueEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Number start = (Number) startValue;
        Number end = (Number) endValue;
        float startFloat = start.floatValue();
        return startFloat + fraction * (end.floatValue() - startFloat);
    }
}
