/*
 * Holds mutable static fields only. enabled starts false, and cachedId, filePath and separator
 * start as empty strings until a caller assigns them.
 */
package unnamed;

/**
 * 保存设备 id 的文件：路径、行内分隔符及读到的 id
 */
public final class IdFileCache {
    public static boolean enabled;
    public static String cachedId = "";
    public static String filePath = "";
    public static String separator = "";
}
