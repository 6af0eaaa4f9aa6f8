/*
 * Sorts bidding cache entries in descending order, using one shared stateless instance.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders bidding cache entries best first: higher eCPM, then the newer cache.
 */
public final class PriorityComparator implements Comparator<AdCacheEntry> {
    public static final PriorityComparator INSTANCE = new PriorityComparator();

    @Override
    public int compare(AdCacheEntry a, AdCacheEntry b) {
        // The arguments are swapped so the larger eCPM sorts first, e.g. an entry at 5.0 comes
        // before one at 3.0.
        int c = Double.compare(b.adLoader.getEcpm(), a.adLoader.getEcpm());
        // On equal eCPM the later cacheStartTime comes first, e.g. 2000 before 1500.
        return c != 0 ? c : Long.compare(b.cacheStartTime, a.cacheStartTime);
    }
}
