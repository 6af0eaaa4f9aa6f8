/*
 * Maps an animation fraction to a value between a start value and an end value.
 */
package unnamed;

public interface ValueEvaluator<T>
{

    /**
     * 获取当前fraction 对应的值
     */
    public T evaluate(float fraction, T startValue, T endValue);
}
