/*
 * A closed Char range stepping by one, whose start and end are read from the progression's first
 * and last.
 */
package unnamed

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {

    override val start: Char get() = first
    override val endInclusive: Char get() = last

    public override fun isEmpty(): Boolean = first > last

    /**
     * Every empty range equals every other empty range, so 'b'..'a' equals 'z'..'y'.
     */
    public override fun equals(other: Any?): Boolean = other is CharRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    /**
     * Empty ranges all hash to -1 so hashing agrees with equals; 'a'..'c' hashes to 31*97+99 =
     * 3106.
     */
    public override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    public override fun toString(): String = "$first..$last"

    companion object {
        init {
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
