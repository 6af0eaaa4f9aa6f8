/*
 * Linearly interpolates between two Integers; for example, fraction 0.25 from 10 to 30 gives 10 +
 * 0.25 * 20 = 15.
 */
package unnamed;

public class IntEvaluator2 implements ValueEvaluator {
    @Override
    public Object evaluate(float f, Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        return Integer.valueOf((int) (f * (((Integer) obj2).intValue() - intValue) + intValue));
    }
}
