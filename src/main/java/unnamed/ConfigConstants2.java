/*
 * Two mutable static strings, shared by every class that reads them.
 */
package unnamed;

public class ConfigConstants2 {
    public static String configKey;
    public static String configName;

    static {
        StringDecryptor.decrypt("");
    }
}
