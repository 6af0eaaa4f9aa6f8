package unnamed

class IterableWrapper(
    private val iterable: Iterable<Any?>
) : ElementIterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return iterable.iterator()
    }
}
