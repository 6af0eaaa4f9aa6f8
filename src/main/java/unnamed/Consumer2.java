/*
 * A single-method callback that takes one value of type T and returns nothing.
 */
package unnamed;

/**
 * 接收单个值的回调
 *
 */

public interface Consumer2<T> {

    void accept(T t);
}
