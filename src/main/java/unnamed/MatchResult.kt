package unnamed

/**
 * A match with its range, its group values and access to the following match.
 */
public interface RegexMatch {
    public val range: IndexRange

    public val groupValues: List<String>

    public val destructured: Destructured

    public fun next(): RegexMatch?

    /**
     * Holds the match whose groups are destructured.
     */
    public class Destructured(val match: RegexMatch)
}
