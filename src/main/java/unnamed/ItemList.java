package unnamed;

/**
 * Items that can be read by position.
 *
 * @param <T> item type
 */
public interface ItemList<T> {
    T getItem(int position);

    int size();
}
