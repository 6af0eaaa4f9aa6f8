package unnamed;

/**
 * A loader cache whose entries expire and are evicted.
 */
public interface EvictStrategy extends AdCacheApi {
}
