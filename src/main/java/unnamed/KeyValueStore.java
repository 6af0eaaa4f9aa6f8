/*
 * Storage contract for entities keyed by int, with typed lookup, removal, clearing and insertion.
 */
package unnamed;

public interface KeyValueStore {

    <T> T get(int key, Class<T> clazz);

    <T> T getSafe(int key, Class<T> clazz);

    void remove(int key);

    void clear();

    <T> void put(T entity);
}
