package unnamed

/**
 * Represents a property of type [V] declared in some class of type [T].
 */
public interface PropertyAccessor<T, out V> : PropertyBase<V>, (T) -> V {
    /**
     * A getter of a property of type [V] declared in some class of type [T].
     */
    public interface PropertyGetter<T, out V> : PropertyBase.Getter<V>, (T) -> V

    /**
     * The getter of this property.
     */
    public override val getter: PropertyGetter<T, V>

    /**
     * The delegate of this property for the given [receiver].
     */
    @SinceKotlin("1.1")
    public fun getDelegate(receiver: T): Any?
}
