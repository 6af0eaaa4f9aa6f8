/*
 * Live view of an ArrayMap2's keys: size, lookup, clearing and removal all act directly on the
 * backing map, so changes show in both. Adding throws UnsupportedOperationException, and every
 * removal path calls checkIsMutable on the map first.
 */
package unnamed

class MapKeyCollection(val backing: ArrayMap2) : AbstractMutableCollection<Any?>() {

    override val size: Int
        get() = backing.entryCount

    override fun iterator(): MutableIterator<Any?> = ArrayMap2.KeyIterator(backing)

    override fun add(element: Any?): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<Any?>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }


    /**
     * findIndex returns a negative value when the key is absent.
     */
    override operator fun contains(element: Any?): Boolean = backing.findIndex(element) >= 0

    override fun isEmpty(): Boolean = backing.isEmpty()


    /**
     * Returns false without changing the map when the key is missing.
     */
    override fun remove(element: Any?): Boolean {
        backing.checkIsMutable()
        val index = backing.findIndex(element)
        if (index < 0) {
            return false
        }

        backing.removeEntryAt(index)
        return true
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
