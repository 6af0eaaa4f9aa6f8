/*
 * Pool cache that reports itself disabled and asks BottomAdPoolManager to refresh its config
 * whenever the pool empties. getEntries, putLoader and findLoader prefix the key and forward to
 * the base pool operations. putLoader also marks each loader through setBottomAdPoolCache before
 * storing it. buildPoolInfo renders the position ids stored under one derived key as a text
 * summary.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;

import java.util.NavigableSet;
import java.util.Set;

public final class BottomAdPoolCache extends AdPoolCache implements CacheOperateExtension {
    public BottomAdPoolCache() {
        // The no-arg constructor extends the inherited keyPrefix. The String constructor leaves
        // the prefix to the parent.
        this.keyPrefix = StringBuilderHelper.appendEncodedPair(new StringBuilder(), this.keyPrefix, "");
    }

    public BottomAdPoolCache(String str) {
        super(str);
    }

    @Override
    public boolean isPoolEnabled() {
        return false;
    }

    @Override
    public String buildPoolInfo(String str) {
        String keyA = StringBuilderHelper.appendLogged("", new StringBuilder(), str);
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(""));
        // If no set exists for the key, the result is only the header text. Otherwise ids follow
        // the set's own ordering.
        NavigableSet<AdCacheEntry> navigableSet = this.cacheByKey.get(keyA);
        if (navigableSet != null) {
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(keyA);
            stringBuilder.append(StringDecoder.decode(""));
            for (AdCacheEntry adCacheEntry : navigableSet) {
                stringBuilder.append(adCacheEntry.adLoader.getPositionId());
                stringBuilder.append(StringDecoder.decode(""));
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void onPoolEmpty(int i) {
        StringDecoder.decode("");
        BottomAdPoolManager.INSTANCE.refreshConfig();
    }

    public void putCache(String adId, ICacheOperate iCacheOperate) {
        // Copies the entries that another cache holds for adId into this pool, under the derived
        // key.
        addToPool(StringBuilderHelper.appendLogged("", new StringBuilder(), adId), iCacheOperate.getEntries(adId), null);
    }

    @Override
    public Set<AdCacheEntry> getEntries(String str) {
        return getPool(StringDecoder.decode("") + str);
    }

    @Override
    public void putLoader(String str, AdLoader adLoader) {
        adLoader.setBottomAdPoolCache();
        addLoader(StringDecoder.decode("") + str, adLoader);
    }

    @Override
    public AdLoader findLoader(String str, String id, int i) {
        return findBySession(StringDecoder.decode("") + str, id, i);
    }
}
