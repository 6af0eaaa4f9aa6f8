/*
 * Reads and clears go straight to the backing map, and membership compares whole key-value
 * entries. Bulk removals run the CountedSet versions only after the map's mutability check.
 */
package unnamed

// Entry set view of an [ArrayMap2]; adding is unsupported and removals check
// that the map is mutable first.
class MapEntrySetView(val backing: ArrayMap2) : CountedSet() {
    /**
     * Anything that is not a Map.Entry is never contained and returns false without touching the
     * map.
     */
    override operator fun contains(element: Any?): Boolean {
        return element is Map.Entry<*, *> && backing.containsEntry(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return this.backing.containsAllEntries(elements)
    }

    override val count: Int
        get() = backing.size

    override fun iterator(): MutableIterator<Any> {
        return ArrayMap2.EntryIterator(backing)
    }

    override fun clear() {
        backing.clear()
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun remove(element: Any?): Boolean {
        // Non-entries return false before reaching the mutability check.
        if (element !is Map.Entry<*, *>) return false

        backing.checkMutable()
        val index: Int = backing.indexOfKey(element.key)
        // Removes only when the key exists and its stored value equals the entry's value; key a
        // mapped to 1 with entry a=2 returns false and leaves the map unchanged.
        if (index >= 0) {
            if (backing.valuesArray!![index] == element.value) {
                backing.removeAt(index)
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        backing.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        backing.checkMutable()
        return super.retainAll(elements)
    }

    override fun add(element: Any): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<Any>): Boolean {
        throw UnsupportedOperationException()
    }
}
