package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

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
        params.loading = remove;
        return takeLoader(params);
    }

    @Override
    public Set<AdCacheEntry> getEntries(String key) {
        return getPool(StringDecoder.decode("") + key);
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        loader.setHighEcpmPoolCache();
        addLoader(StringDecoder.decode("") + key, loader);
    }

    @Override
    public AdLoader findLoader(String key, String sessionId, int positionType) {
        return findBySession(StringDecoder.decode("") + key, sessionId, positionType);
    }
}
