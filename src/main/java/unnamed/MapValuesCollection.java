/*
 * Presents a map's values as a live Collection view. Reads, size, clear and iteration go straight
 * to the backing map, so a change made through either is visible through the other. Removal first
 * tries AbstractCollection's iterator-based version. If that throws UnsupportedOperationException,
 * it falls back to finding entries by value and removing their keys from the map.
 */
package unnamed;

import com.google.j2objc.annotations.Weak;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

public class MapValuesCollection<K,V> extends AbstractCollection<V> {

    /**
     * 存储的map
     *
     * 此处使用{@link Weak}.
     */
    @Weak
    public final Map<K,V> map;

    /**
     * 构造方法
     *
     * @param map 入参map
     */
    public MapValuesCollection(Map<K,V> map) {
        super();
        // A null map is rejected at construction rather than on first use.
        this.map = Objects.requireNonNull(map);
    }

    /**
     * 清空集合
     */
    public void clear() {
        map.clear();
    }

    /**
     * 判断是否包含指定值
     *
     * @param value
     * @return
     */
    public boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    /**
     * 使用指定{@link Consumer}遍历元素
     *
     * @param consumer 指定任务
     */
    @SuppressWarnings("unchecked")
    public void forEach(Consumer<? super V> consumer) {
        Objects.requireNonNull(consumer);
        // Each entry's value reaches the consumer through an adapter passed to the map's key-value
        // forEach.
        this.map.forEach(new ConsumerBiAdapter(consumer));
    }

    /**
     * 判断是否为空
     *
     * @return
     */
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    /**
     * 获取集合迭代器
     *
     * @return
     */
    public Iterator<V> iterator() {
        return new MapValueIterator(this.map.entrySet().iterator());
    }

    /**
     * remove
     *
     * @param value
     * @return
     */
    public boolean remove(Object value) {
        try {
            return super.remove(value);
        } catch (UnsupportedOperationException e) {
            // The fallback scans entries in map order and removes only the first one whose value
            // matches per Checks.equal. It returns false if none matches.
            Iterator<Map.Entry<K,V>> iterator = this.map.entrySet().iterator();

            Map.Entry<K,V> entry;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                entry = iterator.next();
            } while(!Checks.equal(value, entry.getValue()));

            this.map.remove(entry.getKey());
            return true;
        }
    }

    /**
     * removeAll
     *
     * @param values
     * @return
     */
    public boolean removeAll(Collection<?> values) {
        try {
            Objects.requireNonNull(values);
            return super.removeAll(values);
        } catch (UnsupportedOperationException e) {
            // Example: with map {a=1, b=2, c=1} and values [1], this collects keys a and c and
            // removes both, leaving {b=2} and returning true.
            Set<Object> mKeys = new HashSet<>();
            for(Map.Entry<? extends Object, ? extends Object> entry: map.entrySet()) {
                if (values.contains(entry.getValue())) {
                    mKeys.add(entry.getKey());
                }
            }

            return map.keySet().removeAll(mKeys);
        }
    }

    /**
     * retainAll
     *
     * @param values
     * @return
     */
    public boolean retainAll(Collection<?> values) {
        try {
            Objects.requireNonNull(values);
            return super.retainAll(values);
        } catch (UnsupportedOperationException e) {
            // Keeps exactly the keys whose values appear in values. With {a=1, b=2} and [2], key a
            // is dropped and true is returned.
            Set<Object> mKeys = new HashSet<>();
            for(Map.Entry<? extends Object, ? extends Object> entry: map.entrySet()) {
                if (values.contains(entry.getValue())) {
                    mKeys.add(entry.getKey());
                }
            }

            return map.keySet().retainAll(mKeys);
        }
    }

    /**
     * 获取集合大小
     *
     * @return
     */
    public int size() {
        return this.map.size();
    }
}
