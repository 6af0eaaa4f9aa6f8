/*
 * One static switch that starts false and can be set from anywhere in the process.
 */
package unnamed;

/**
 * 设备 id 是否从文件读取
 */
public final class IdFlags {
    public static boolean readFromFile;
}
