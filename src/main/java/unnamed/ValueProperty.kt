package unnamed

/**
 * A property of [T] holding a value of type [V] that can also be written.
 */
interface ValueProperty<T, V> : PropertyAccessor5<T, V>, Settable<V> {

    interface Setter<T, V> : Settable.SettableSetter<V>, Function2<T, V, EmptyResult>

    /**
     * The setter used for write operations.
     */
    val setter: Setter<T, V>
}
