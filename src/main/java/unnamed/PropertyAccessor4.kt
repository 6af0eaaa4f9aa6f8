/*
 * Extends KProperty so it can be read by a plain call, and exposes its delegate and a callable
 * getter.
 */
package unnamed

interface PropertyAccessor4<V> : KProperty<V>, () -> V {
    @SinceKotlin("1.1")
    val delegate: Any?

    override val getter: PropertyGetter4<V>

    interface PropertyGetter4<V> : KProperty.Getter<V>, () -> V
}
