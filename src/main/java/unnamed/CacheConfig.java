/*
 * Holds one process-wide URL in a mutable static field, null until something assigns it.
 */
package unnamed;

public class CacheConfig {
    public static String cachedUrl;
}
