package unnamed

/**
 * A range of values of type `Long`.
 */
public class LongRange(
    start: Long,
    endInclusive: Long
) : LongProgression(start, endInclusive, 1), ClosedRange<Long> {

    override val start: Long
        get() = first

    override val endInclusive: Long
        get() = last

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean = other is LongRange && (isEmpty() && other.isEmpty() ||  // both are empty
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"

    public companion object {
        /**
         * An empty range of values of type Long.
         */
        private val EMPTY: LongRange = LongRange(1, 0)
    }
}
