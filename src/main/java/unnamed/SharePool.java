/*
 * Every pool operation keys its pool by typeKey passed through StringHelper.concatPrefix with an
 * empty prefix, so find, poll, put and the CachePool methods reach the same pool for a type. find
 * packs the position ids into AdLoadParams and lets takeLoader pick a loader. poll then removes
 * whatever find returned. put marks a loader as share-pool cached before adding it.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * Share pool: loaders kept per ad position type that positions in the frequency list may take
 * (only their own vAdPosId/adPosId), others any.
 */
public final class SharePool extends AdPoolCache implements CachePool {
    public AdLoader find(String typeKey, String adPosId, String vAdPosId, boolean remove) {
        AdLoadParams params = new AdLoadParams(null);
        params.sceneId = StringHelper.concatPrefix("", new StringBuilder(), typeKey);
        params.adPosId = adPosId;
        params.vAdPosId = vAdPosId;
        params.cacheEmpty = true;
        // remove travels as params.loading; poll passes false and removes the chosen loader
        // itself.
        params.loading = remove;
        return takeLoader(params);
    }

    /** Takes the best loader out of the pool. */
    public AdLoader poll(String typeKey, String adPosId, String vAdPosId) {
        AdLoader loader = find(typeKey, adPosId, vAdPosId, false);
        if (loader != null) {
            // Removal uses the same key as find, so the loader leaves the pool it was taken from.
            removeLoader(StringHelper.concatPrefix("", new StringBuilder(), typeKey), loader);
        }
        return loader;
    }

    /** 共享池里是否有该广告位可用的广告 */
    public boolean hasSharedLoader(String posId, String typeKey) {
        // The same posId is passed as both adPosId and vAdPosId.
        return hasAvailable(StringHelper.concatPrefix("", new StringBuilder(), typeKey), posId, posId, false);
    }

    public void put(String typeKey, AdLoader loader) {
        loader.setAdCodeSharePoolCache();
        addLoader(StringHelper.concatPrefix("", new StringBuilder(), typeKey), loader);
    }

    @Override
    public Set<AdCacheEntry> getEntries(String key) {
        return getPool(StringHelper.concatPrefix("", new StringBuilder(), key));
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        put(key, loader);
    }

    @Override
    public AdLoader findLoader(String key, String sessionId, int positionType) {
        return findBySession(StringHelper.concatPrefix("", new StringBuilder(), key), sessionId, positionType);
    }
}
