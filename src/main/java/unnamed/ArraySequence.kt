package unnamed

/**
 * Iterates over the elements of [items].
 */
class ArraySequence(val items: Array<Any?>) : ElementIterable<Any?> {
    override fun iterator(): Iterator<Any?> = items.iterator()
}
