package unnamed;

/**
 * Extends SimpleQueue with requestFusion, which takes and returns an int.
 */
public interface FusableSubscriber<T> extends SimpleQueue<T> {
    int requestFusion(int i);
}
