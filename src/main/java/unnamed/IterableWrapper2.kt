/*
 * Exposes an ElementIterable as a Kotlin Iterable by handing back its iterator.
 */
package unnamed

class IterableWrapper2(@JvmField val delegate: ElementIterable) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = delegate.iterator()
}
