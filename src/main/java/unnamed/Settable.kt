/*
 * A KProperty that also exposes a typed setter object of its own.
 */
package unnamed

interface Settable<V> : KProperty<V> {
    val setter: Settable.SettableSetter<V>

    interface SettableSetter<V> : KProperty.HasProperty<V>, FunctionModifiers<Unit>
}
