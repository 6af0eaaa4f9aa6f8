package unnamed

/**
 * An [ElementIterable] that contains no elements.
 *
 * This iterable also implements a no-op [SkippingSequence.drop] function
 * that returns this object itself.
 */
object EmptyIterable : ElementIterable<Nothing>, SkippingSequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = EmptyIterator
    override fun drop(n: Int): ElementIterable<Nothing> = EmptyIterable
}
