package unnamed;

/**
 * 广告池选择器（AdPoolSelector）把选出的缓存广告交给它（AdCacheManager）
 */
public interface AdCacheListener {
}
