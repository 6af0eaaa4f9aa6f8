/*
 * Mutable property with two receivers, D and E, whose setter can also be called as a
 * three-argument function.
 */
package unnamed

interface PropertyAccessor3<D, E, V> : MutableProperty2<D, E, V>, Settable<V> {

    interface Setter<D, E, V> : Settable.Setter<V>, Function3<D, E, V, UnitValue>

    override val setter: Setter<D, E, V>
}
