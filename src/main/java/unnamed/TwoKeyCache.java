/*
 * Two-level concurrent map keyed by a first key, then a second key; put creates the inner map when
 * absent.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class TwoKeyCache<K1, K2, V> {

    public final ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>> table;

    public TwoKeyCache() {
        table = new ConcurrentHashMap<>();
    }

    public void put(K1 key1, K2 key2, V val) {
        // Null keys are ignored, but a null value still throws, as ConcurrentHashMap rejects
        // nulls.
        if (key1 == null || key2 == null) {
            return;
        }
        if (table.containsKey(key1)) {
            ConcurrentHashMap<K2, V> inner = table.get(key1);
            // A null from get means the entry vanished after containsKey, so a fresh inner map is
            // built.
            if (inner != null) {
                inner.put(key2, val);
            } else {
                inner = new ConcurrentHashMap<K2, V>();
                inner.put(key2, val);
                table.put(key1, inner);
            }
        } else {
            ConcurrentHashMap<K2, V> created = new ConcurrentHashMap<K2, V>();
            created.put(key2, val);
            table.put(key1, created);
        }
    }
}
