/*
 * Puts key → value into the map and returns next untouched, so calls can be nested.
 */
package unnamed;

import java.util.Map;

/** 连续向一个 map 放入键值的一步：放入 key → value，返回下一步要用的值 */
public final class MapChain {

    public static <K, V> K putThen(K next, Map<K, V> map, K key, V value) {
        map.put(key, value);
        return next;
    }
}
