package unnamed

/**
 * A provider of a value.
 */
public interface ValueProvider<T> {

    /**
     * The provided value.
     */
    val value: T
}
