package unnamed

/**
 * Read-write property with a typed setter.
 */
public interface PropertyAccessor2<V> : PropertyAccessor4<V>, Settable<V> {
    override val setter: SetterFunction<V>

    public interface SetterFunction<V> : Settable.SettableSetter<V>, (V) -> Unit
}
