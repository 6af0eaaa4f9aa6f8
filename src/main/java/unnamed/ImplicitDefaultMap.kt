package unnamed

/**
 * A read-only map that can supply an implicit default value for a key.
 * 
 * 可为键提供隐式默认值的只读映射
 */
interface ImplicitDefaultMap<K, V> : Map<K, V> {
    /**
     * Returns the value for the given key, or an implicit default value.
     * 
     * 返回指定键的值，或隐式默认值。
     */
    fun getOrImplicitDefault(key: K): V
}
