/*
 * Derives an int cache key by hashing the digest of source and filter joined by "p". An "@dir"
 * suffix makes directory keys differ from file keys built from the same inputs.
 */
package unnamed;

public class CacheKeyGenerator implements CacheKeyProvider {
    public int buildCacheKey(String source, String filter, boolean isDir) {
        if (isDir) {
            return StringUtil2.digest(StringUtil2.format("%sp%s@dir", source, filter)).hashCode();
        }

        return StringUtil2.digest(StringUtil2.format("%sp%s", source, filter)).hashCode();
    }
}
