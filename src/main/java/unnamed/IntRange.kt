/*
 * Closed Int range with step 1 whose start and end are the progression's first and last, and in
 * which every empty range equals every other.
 */
package unnamed

class IntRange(start: Int, endInclusive: Int) :
    ProgressionBase(start, endInclusive, step = 1), ClosedBounds<Int> {
    companion object {
        @JvmField
        val NONE: IntRange? = null

        /**
         * An empty range of values of type Int.
         */
        @JvmField
        val EMPTY: IntRange = IntRange(1, 0)
    }

    override val start: Int get() = first
    override val endInclusive: Int get() = last

    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    /**
     * All empty ranges hash to -1 to match equals; otherwise, for example, 2..5 hashes to 31*2+5 =
     * 67.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start + endInclusive)

    /**
     * For example 1..0, the EMPTY constant, is empty because 1 > 0.
     */
    override fun isEmpty(): Boolean = first > endInclusive

    override fun toString(): String = "$first..$endInclusive"
}
