package unnamed;

import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;

/**
 * The ad-loader cache's operations.
 */
public interface AdCacheApi extends ICacheOperate {
}
