/*
 * Puts value under key, replacing any earlier value there, and returns nextKey unchanged so calls
 * can chain.
 */
package unnamed;

import java.util.Map;

/**
 * Chained map filling: puts a value under a key and hands back the key the next value goes under.
 */
public final class MapPutHelper {
    public static String putAndGetKey(String key, Map<String, Object> map, Object value, String nextKey) {
        map.put(key, value);
        return nextKey;
    }
}
