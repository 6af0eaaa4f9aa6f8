package unnamed

/**
 * An [Iterator] over a sequence of characters.
 */
class CharSequenceIterator(val sequence: CharSequence) : CharIterator() {
    /** The index of the next character to be returned by the iterator. */
    private var index: Int = 0

    /** Returns `true` if the iteration has more characters. */
    override fun hasNext(): Boolean = index < sequence.length

    /** Returns the next character in the iteration. */
    override fun nextChar(): Char = sequence[index++]
}
