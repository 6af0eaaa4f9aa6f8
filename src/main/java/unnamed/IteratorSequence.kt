package unnamed

/** Exposes an existing iterator as an [ElementIterable]. */
class IteratorSequence(private val iterator: Iterator<*>) : ElementIterable {
    override fun iterator(): Iterator<*> = iterator
}
