package unnamed;

/**
 * 瀑布流按广告平台限制同时加载的广告源数：每个平台一个池（LoaderCache 按平台建）
 */
public interface LoaderPool {
}
