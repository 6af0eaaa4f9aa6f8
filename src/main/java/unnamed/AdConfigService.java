/*
 * Keeps AdLoader pools under prefixed keys through AdPoolCache and answers the AdPositionFilter
 * lookups. storeCache, isPoolCached, getEntries, putLoader and findLoader all add the same decoded
 * prefix to the key, so they address the same pool. find builds its scene id through concatPrefix.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;

import java.util.Set;

/**
 * High-eCPM pool: loaded loaders kept per ad position type, offered to every position of that type.
 */
public final class AdConfigService extends AdPoolCache implements AdPositionFilter {
    public AdConfigService() {
    }

    public AdConfigService(String suffix) {
        super(suffix);
    }

    public AdLoader find(String typeKey, boolean remove) {
        AdLoadParams params = new AdLoadParams(null);
        params.sceneId = StringHelper.concatPrefix("", new StringBuilder(), typeKey);
        params.cacheEmpty = true;
        // remove goes into the params' loading field, and cacheEmpty is always set before
        // takeLoader reads the params.
        params.loading = remove;
        return takeLoader(params);
    }

    public void storeCache(String key, ICacheOperate cacheOperate) {
        addToPool(StringDecoder.decode("") + key, cacheOperate.getEntries(key), null);
    }

    /** 该类型的高价池里是否还有可用的广告 */
    public boolean isPoolCached(String key) {
        return hasAvailable(StringDecoder.decode("") + key, null, null, false);
    }

    @Override
    public Set<AdCacheEntry> getEntries(String key) {
        return getPool(StringDecoder.decode("") + key);
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        // The loader is marked as a high-pool loader before it enters the pool.
        loader.setHighEcpmPoolCache();
        addLoader(StringDecoder.decode("") + key, loader);
    }

    @Override
    public AdLoader findLoader(String key, String sessionId, int positionType) {
        return findBySession(StringDecoder.decode("") + key, sessionId, positionType);
    }
}
