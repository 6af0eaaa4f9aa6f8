/*
 * Builds the entries and keys views that AbstractMutableMap needs by casting itself to e62 and
 * passing oo0OOo a function that makes each element from a key and value; subclasses supply only
 * computeSize.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.1")
abstract class ConcurrentWeakMapBase<K : Any, V : Any> : AbstractMutableMap<K, V>() {
    /**
     * The cast throws ClassCastException unless the concrete object is an e62.
     */
    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = (this as e62<K, V>).oo0OOo<MutableMap.MutableEntry<K, V>> { key, value ->
            java.util.AbstractMap.SimpleEntry(key, value)
        }

    @Suppress("UNCHECKED_CAST")
    override val keys: MutableSet<K>
        get() = (this as e62<K, V>).oo0OOo<K> { key, _ -> key }

    override val size: Int get() = computeSize()
    abstract fun computeSize(): Int
}
