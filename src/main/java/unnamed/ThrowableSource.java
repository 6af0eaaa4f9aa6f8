/*
 * A base type for objects that hand out a Throwable on request through getThrowable.
 */
package unnamed;

/**
 * 可提供{@link Throwable}的对象
 */
public abstract class ThrowableSource {

    public abstract Throwable getThrowable();

}
