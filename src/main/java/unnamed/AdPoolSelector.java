/*
 * Picks one cached ad per ad position type from each of two pools, the sharePool and highEcpmCache
 * strategies of AdPoolCache, and then keeps the better of the two. Each pool selector walks its
 * ordered sets and takes the first entry that passes a filter chain. CompositeAdSelector merges
 * the maps from the pool selectors by eCPM. Ties are settled by cache time, or in located mode by
 * the in-use flag. The constructor builds the chain so that an entry is tested for age first, then
 * against the eCPM rule for its position type, then for a transfer show.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;

/**
 * 广告池选择器，筛选出合适的广告
 */
public class AdPoolSelector {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Only stored here; no method in this file reads it.
     */
    public final AdCacheListener config;

    /**
     * Head of the chain, the TransferShowFilter. Calling accept on it runs the inner filters
     * first, so a rejection by an inner one stops the outer ones from testing.
     */
    public final AdFilter filterChain;

    public final AdSelector selector;

    public AdPoolSelector(AdCacheListener config) {
        this.config = config;

        // Each filter wraps the previous one as its next, and every accept call asks next before
        // making its own test. So the filter built first is evaluated first.
        AdFilter filter = null;
        filter = new AdPoolSelector.ExpireFilter(filter);
        filter = new AdPoolSelector.FrequencyFilter(filter);
        filter = new AdPoolSelector.TransferShowFilter(filter);

        filterChain = filter;

        // The cache pool selector comes before the position pool selector. On an exact tie in both
        // eCPM and cache time outside located mode, the entry from the cache pool stays.
        this.selector = new CompositeAdSelector(new AdSelector[] {
                new CachePoolSelector(),
                new PositionPoolSelector()
        });

    }

    /**
     * 找出各广告位类型缓存里最好的广告，把价格告诉登记的监听
     */
    public void checkAdCache() {
        // run() is called directly, so the report runs synchronously on the calling thread rather
        // than on a new one.
        new CacheReportRunnable(this).run();
    }

    /**
     * Merges the maps from its selectors, in array order, into one map keyed by position type.
     */
    public static final class CompositeAdSelector implements AdSelector {

        public final List<AdSelector> selectors;

        private CompositeAdSelector(AdSelector[] selector) {
            // Arrays.asList gives a fixed-size list backed by the given array.
            this.selectors = Arrays.asList(selector);
        }

        @Override
        public HashMap<Integer, AdCacheEntry> select(AdFilter filter, boolean isLocated) {
            HashMap<Integer, AdCacheEntry> selected = new HashMap<>();

            for (AdSelector sel : selectors) {
                HashMap<Integer, AdCacheEntry> result = sel.select(filter, isLocated);
                // A selector that returns null adds nothing, and the merge carries on with the
                // next selector.
                if (result == null) {
                    continue;
                }
                for (Map.Entry<Integer, AdCacheEntry> entry: result.entrySet()) {
                    Integer posType = entry.getKey();
                    AdCacheEntry newValue = entry.getValue();
                    // The first selector to report a position type fills the slot without any
                    // comparison.
                    if (!selected.containsKey(posType)) {
                        selected.put(posType, newValue);
                        continue;
                    }
                    AdCacheEntry oldValue = selected.get(posType);
                    // A missing old entry or loader counts as eCPM 0, so any positive new eCPM
                    // replaces it.
                    double oldEcpm = oldValue != null && oldValue.adLoader != null? oldValue.adLoader.getEcpm() : 0;

                    // Double.compare ranks NaN above every other value and -0.0 below 0.0, which
                    // the < and == operators do not.
                    int diff = Double.compare(newValue.adLoader.getEcpm(), oldEcpm);
                    if (diff > 0) {
                        selected.put(posType, newValue);
                    } else if (diff == 0) {
                        // A located tie keeps the old entry but marks it in use if either side is
                        // in use. This writes to the entry object itself, and the pass below then
                        // drops that position type from the result. For example, equal eCPMs where
                        // only the new entry is in use leave no entry for that type.
                        if (isLocated) {
                            if (oldValue.inUse || newValue.inUse) {
                                oldValue.inUse = true;
                            }
                        } else {
                            //ecpm相同，按时间顺序，取时间新的
                            if (oldValue.cacheStartTime < newValue.cacheStartTime) {
                                selected.put(posType, newValue);
                            }
                        }
                    }
                }
            }
            // entries marked in use are taken out of the located result
            if (isLocated && selected.size() > 0) {
                // Keys are gathered first and removed afterwards, because removing while iterating
                // the entry set would throw ConcurrentModificationException.
                ArrayList<Integer> locatedKeyList = new ArrayList<>();
                for (Map.Entry<Integer, AdCacheEntry> entry : selected.entrySet()) {
                    if (entry.getValue().inUse) {
                        locatedKeyList.add(entry.getKey());
                    }
                }
                if (locatedKeyList.size() > 0) {
                    for (Integer key : locatedKeyList) {
                        AdCacheEntry removeEntry = selected.remove(key);
                        if (removeEntry != null) {
                            AdLoader loader = removeEntry.adLoader;
                            // The pool label is chosen by checking share-pool membership before
                            // high-eCPM membership.
                            String poolName = StringDecoder.decode(loader.isAdCodeSharePoolCache() ? ""
                                    : loader.isHighEcpmPoolCache() ? ""
                                    : "");
                            StringHelper2.logAndNewBuilder("")
                                    .append(StringDecoder.decode("")).append(poolName)
                                    .append(StringDecoder.decode("")).append(key)
                                    .append(StringDecoder.decode("")).append(loader.getSceneAdId())
                                    .append(StringDecoder.decode("")).append(loader.getPositionId())
                                    .append(StringDecoder.decode("")).append(loader.getEcpm())
                                    .append(StringDecoder.decode(""))
                                    .toString();
                        }
                    }
                }
            }
            // This pass only builds a description for each kept entry and leaves the returned map
            // unchanged.
            if (selected.size() > 0) {
                for (Integer key: selected.keySet()) {
                    AdCacheEntry entry = selected.get(key);
                    AdLoader adLoader = entry != null? entry.adLoader : null;
                    if (adLoader != null) {
                        String poolName = StringDecoder.decode(adLoader.isAdCodeSharePoolCache() ? ""
                                : adLoader.isHighEcpmPoolCache() ? "" : "");
                        String message = StringDecoder.decode("") + poolName
                                + StringDecoder.decode("") + key
                                + StringDecoder.decode("") + adLoader.getSceneAdId()
                                + StringDecoder.decode("") + adLoader.getPositionId()
                                + StringDecoder.decode("") + adLoader.getEcpm();
                    }
                }
            } else {
                StringDecoder.decode("");
            }
            // In located mode the map holds no in-use entries; outside it, in-use entries may be
            // returned.
            return selected;
        }
    }


    /**
     * Selects one entry for each position type from the highEcpmCache strategy.
     */
    public static final class PositionPoolSelector implements AdSelector {

        private PositionPoolSelector() {

        }

        @Override
        public HashMap<Integer, AdCacheEntry> select(AdFilter filter, boolean isLocated) {
            // The cast to AdConfigService gives access to its cacheByKey map; a strategy of any
            // other type throws ClassCastException here.
            Collection<NavigableSet<AdCacheEntry>> values = ((AdConfigService) AdPoolCache.Strategies.highEcpmCache).cacheByKey.values();

            // An empty pool is only logged. The loop then yields an empty map, never null.
            if (values.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            HashMap<Integer, AdCacheEntry> poolByPosition = new HashMap<>();
            Iterator<NavigableSet<AdCacheEntry>> iterator = values.iterator();
            while (iterator.hasNext()) {
                NavigableSet<AdCacheEntry> set = iterator.next();

                // only the first accepted entry of each set is taken
                for (AdCacheEntry entry : set) {
                    if (!filter.accept(entry)) {
                        continue;
                    }
                    AdLoader adLoader = entry.adLoader;
                    int posType = adLoader.getPositionType();
                    // In located mode, an in-use entry overwrites whatever another set already
                    // stored for its position type. Example: set A first gives an idle entry for
                    // type 3, and set B first gives an in-use entry for type 3. B's entry wins
                    // when located, and A's stays otherwise.
                    if (isLocated) {
                        if (entry.inUse) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            adLoader.getPositionType();
                            StringDecoder.decode("");
                            adLoader.getPositionId();
                            StringDecoder.decode("");
                            adLoader.getEcpm();
                            StringDecoder.decode("");
                            poolByPosition.put(posType, entry);
                            break;
                        }
                    }
                    // Outside that case, the first set to reach a position type keeps it. Which
                    // set comes first follows the iteration order of the values of cacheByKey.
                    if (poolByPosition.get(posType) == null) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        adLoader.getPositionType();
                        StringDecoder.decode("");
                        adLoader.getPositionId();
                        StringDecoder.decode("");
                        adLoader.getEcpm();
                        poolByPosition.put(posType, entry);
                    }
                    // The loop breaks after the first accepted entry even when that entry did not
                    // win the slot, so later entries of the same set are never considered.
                    break;
                }
            }
            if (poolByPosition.size() > 0) {
                for (Integer key: poolByPosition.keySet()) {
                    AdCacheEntry entry = poolByPosition.get(key);
                    AdLoader adLoader = entry != null? entry.adLoader : null;
                    if (adLoader != null) {
                        StringHelper2.logAndNewBuilder("")
                                .append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(adLoader.getPositionId())
                                .append(StringDecoder.decode(""))
                                .append(adLoader.getEcpm())
                                .toString();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return poolByPosition;
        }
    }

    /**
     * Selects the same way as PositionPoolSelector, but over the sharePool strategy, reached
     * through a cast to SharePool.
     */
    public static final class CachePoolSelector implements AdSelector {
        private CachePoolSelector() { }

        @Override
        public HashMap<Integer, AdCacheEntry> select(AdFilter filter, boolean isLocated) {
            Collection<NavigableSet<AdCacheEntry>> values = ((SharePool) AdPoolCache.Strategies.sharePool).cacheByKey.values();

            // An empty share pool likewise ends with an empty map rather than null.
            if (values.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            HashMap<Integer, AdCacheEntry> poolByPosition = new HashMap<>();
            Iterator<NavigableSet<AdCacheEntry>> iterator = values.iterator();
            while (iterator.hasNext()) {
                NavigableSet<AdCacheEntry> set = iterator.next();

                // only the first accepted entry of each set is taken
                for (AdCacheEntry entry : set) {
                    if (!filter.accept(entry)) {
                        continue;
                    }
                    AdLoader adLoader = entry.adLoader;
                    int posType = adLoader.getPositionType();
                    if (isLocated) {
                        if (entry.inUse) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            adLoader.getPositionType();
                            StringDecoder.decode("");
                            adLoader.getPositionId();
                            StringDecoder.decode("");
                            adLoader.getEcpm();
                            StringDecoder.decode("");
                            poolByPosition.put(posType, entry);
                            break;
                        }
                    }
                    // A position type already filled by an earlier set is left alone unless the
                    // located in-use case above applies.
                    if (poolByPosition.get(posType) == null) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        adLoader.getPositionType();
                        StringDecoder.decode("");
                        adLoader.getPositionId();
                        StringDecoder.decode("");
                        adLoader.getEcpm();
                        poolByPosition.put(posType, entry);
                    }
                    break;
                }
            }
            if (poolByPosition.size() > 0) {
                for (Integer key: poolByPosition.keySet()) {
                    AdCacheEntry entry = poolByPosition.get(key);
                    AdLoader adLoader = entry != null? entry.adLoader : null;
                    if (adLoader != null) {
                        StringHelper2.logAndNewBuilder("")
                                .append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(adLoader.getPositionId())
                                .append(StringDecoder.decode(""))
                                .append(adLoader.getEcpm())
                                .toString();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return poolByPosition;
        }
    }

    /**
     * Returns a map from position type to the chosen entry. The isLocated flag switches on the
     * in-use handling.
     */
    public interface AdSelector {
        HashMap<Integer, AdCacheEntry> select(AdFilter filter, boolean isLocated);
    }


    /**
     * Accepts an entry only if its position type has a rule in the frequency config and its eCPM
     * reaches that rule's threshold.
     */
    public static final class FrequencyFilter extends AbstractAdFilter {
        public FrequencyFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            // The inner filter runs first, and its rejection ends the check before the config is
            // read.
            boolean ret = mNext == null || mNext.accept(entry);
            if (!ret) {
                return false;
            }
            AdLoader adLoader = entry.adLoader;
            int posType = adLoader.getPositionType();
            double ecpm = adLoader.getEcpm();
            boolean isAdMatch = false;
            boolean hasRule = false;
            // A missing config or rule list leaves hasRule false, which rejects every entry.
            List<GlobalConfigBean.PositionRule> positionRules = getAdFrequencyConfig() != null? getAdFrequencyConfig().positionRules : null;
            // The labelled break leaves this block at the first rule that matches the position
            // type, so any later rules for the same type are ignored. Example: with a threshold of
            // 3.0, an eCPM of 3.0 is accepted and 2.5 is rejected.
            search: if (positionRules != null) {
                for (GlobalConfigBean.PositionRule rule : positionRules) {
                    if (posType == rule.positionType) {
                        hasRule = true;
                        isAdMatch = ecpm >= rule.ecpmThreshold;
                        StringHelper2.appendLoggedString(isAdMatch ? "" : "",
                                StringHelper2.logAndNewBuilder("").append(StringDecoder.decode("")).append(posType)
                                        .append(StringDecoder.decode(""))
                                        .append(adLoader.getPositionId())
                                        .append(StringDecoder.decode(""))
                                        .append(ecpm)
                                        .append(StringDecoder.decode(""))
                                        .append(rule.ecpmThreshold)
                                        .append(StringDecoder.decode(""))
                        );
                        break search;
                    }
                }
            }
            // no rule configured for this position type
            if (!hasRule) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                adLoader.getPositionId();
                StringDecoder.decode("");
                StringDecoder.decode("");
                return false;
            }
            return isAdMatch;
        }
    }

    /**
     * Checks an entry's age on SystemClock.elapsedRealtime, which keeps counting through deep
     * sleep and does not move when the wall clock is changed.
     */
    public static final class ExpireFilter extends AbstractAdFilter {
        public ExpireFilter(AdFilter next) {
            super(null);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            boolean ret = mNext == null || mNext.accept(entry);
            if (!ret) {
                return false;
            }
            // Without a frequency config, the age threshold falls back to 10 minutes.
            int expireMinutes = getAdFrequencyConfig() != null ? getAdFrequencyConfig().expireMinutes : 10;
            long startTime = entry.cacheStartTime;
            long time = SystemClock.elapsedRealtime();
            // cacheStartTime must come from the same elapsedRealtime clock for this difference to
            // be meaningful.
            long cachedTime = time - startTime;
            entry.adLoader.getPositionType();
            entry.adLoader.getPositionId();
            // The entry's own isExpired check comes first, and such an entry is rejected however
            // long it has been cached.
            if (entry.isExpired()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                long cachedSeconds = cachedTime / 1000L;
                StringDecoder.decode("");
                return false;
            }
            // accepted only once the entry has been cached for the configured minutes
            boolean isExpired = cachedTime >= expireMinutes * 60000L;
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            long cachedSeconds = cachedTime / 1000L;
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode(isExpired ? "" : "");
            return isExpired;
        }
    }

    /**
     * Rejects entries whose loader reports a transfer show. As the outermost filter, it makes its
     * own test last.
     */
    public static final class TransferShowFilter extends AbstractAdFilter {
        public TransferShowFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            boolean ret = mNext == null || mNext.accept(entry);
            if(ret) {
                ret = !entry.adLoader.isHasTransferShow();
                StringDecoder.decode("");
                StringDecoder.decode("");
                entry.adLoader.getPositionType();
                StringDecoder.decode("");
                entry.adLoader.getPositionId();
                StringDecoder.decode("");
                entry.adLoader.isHasTransferShow();
                StringDecoder.decode("");
                StringDecoder.decode(ret ? "" : "");
            }
            return ret;
        }
    }

    public interface AdFilter {
        boolean accept(AdCacheEntry entry);
    }

    /**
     * Holds the next filter, which subclasses ask before their own test; a null next means there
     * is no inner check.
     */
    public abstract static class AbstractAdFilter implements AdFilter {
        public AdFilter mNext;

        public AbstractAdFilter(AdFilter next) {
            this.mNext = next;
        }

        public GlobalConfigBean.FrequencyConfig getAdFrequencyConfig() {
            // Returns null when either the global config or its frequency config is missing.
            // loadGlobalConfig is called twice, once for the check and once for the read.
            return AdCacheStore.loadGlobalConfig() != null? AdCacheStore.loadGlobalConfig().adFrequencyConfig : null;
        }
    }
}
