package unnamed;

/**
 * The user's ad strategy data, stored as json in the user cache (AdCacheStore.loadUserData).
 */
public class AdStrategyConfig {
}
