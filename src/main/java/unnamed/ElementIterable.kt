package unnamed

/**
 * Classes inheriting this interface can be iterated using [iterator].
 *
 * @param T the type of element provided by the iterator.
 */
public interface ElementIterable<out T> {

    /**
     * Returns an iterator over the elements.
     */
    public operator fun iterator(): Iterator<T>

}
