package unnamed

/**
 * Represents a closed range of values.
 *
 * @param T the type of the values, must be [Comparable].
 */
interface ClosedBounds<T : Comparable<T>> {
    /** A minimum value of this closed range. */
    val start: T
    /** A maximum value of this closed range. */
    val endInclusive: T
}
