/*
 * Immutable one-value event; the flag is fixed at construction.
 */
package unnamed;

/**
 * 缓存价格监听的开关事件：有监听时开（计时器启动），没有监听时关
 */
public class BooleanFlag {

    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
