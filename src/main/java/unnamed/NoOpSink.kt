/*
 * Byte ElementIterable that yields nothing; every iterator call returns the same empty iterator.
 */
package unnamed

class NoOpSink : ElementIterable {

    override fun iterator(): Iterator<Byte> = emptyIterator
    private val emptyIterator = emptyList<Byte>().iterator()
}
