package unnamed;

/**
 * An empty marker interface.
 *
 * @param <R> The associated type.
 */
public interface TypeMarker<R> {
}
