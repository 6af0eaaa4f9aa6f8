/*
 * Ranks each entry and sorts by rank, then by cacheStartTime ascending. For example, an entry
 * matching only adPosId and cached at 500 comes before an unmatched one cached at 100.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Comparator;

/**
 * Orders cache entries of equal price: first those loaded for the asking ad position (vAdPosId,
 * then adPosId), then the oldest cache.
 */
public final class SessionComparator implements Comparator<AdCacheEntry> {
    public final String vAdPosId;
    public final String adPosId;

    public SessionComparator(String vAdPosId, String adPosId) {
        this.vAdPosId = vAdPosId;
        this.adPosId = adPosId;
    }

    private int rank(AdCacheEntry entry) {
        // An empty or null id never matches, so with no vAdPosId no entry gets rank 0.
        if (!TextUtils.isEmpty(vAdPosId) && vAdPosId.equals(entry.adLoader.getSceneAdId())) {
            return 0;
        }
        if (!TextUtils.isEmpty(adPosId) && adPosId.equals(entry.adLoader.getAdPosId())) {
            return 1;
        }
        return 2;
    }

    @Override
    public int compare(AdCacheEntry a, AdCacheEntry b) {
        int c = Integer.compare(rank(a), rank(b));
        return c != 0 ? c : Long.compare(a.cacheStartTime, b.cacheStartTime);
    }
}
