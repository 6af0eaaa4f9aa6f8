package unnamed;

/**
 * The share pool's cache operations.
 */
public interface CachePool extends SortStrategy {
}
