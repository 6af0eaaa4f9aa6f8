/*
 * Both methods have empty bodies, so calling them has no effect and msg is discarded.
 */
package unnamed;

/**
 * 调试日志（日志内容已不可见，只保留调用点）
 */
public final class DebugLog {
    public static void print() {
    }

    public static void log(String msg) {
    }
}
