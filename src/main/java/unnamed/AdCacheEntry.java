/*
 * Wraps a loaded ad loader as a cache entry stamped with its start time, orders entries so the
 * best cached ad sorts first, and decides when an entry has expired. compareTo ranks by eCPM
 * within a shared pool, then by eCPM when either side is a primary loader, then by priority and
 * weight. isExpired measures elapsed time against a limit in minutes that can come from the global
 * bid config, and for an expired primary loader re-checks with the loader's own limit while an ad
 * worker is currently using that loader. isCacheAvailable rebuilds an entry from the time the
 * constructor wrote back into the loader.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.concurrent.TimeUnit;

/**
 * 广告预加载缓存数据.
 * 加载成功的用于展示的广告;
 */
public class AdCacheEntry implements Comparable {
    public final AdLoader adLoader;
    /**
     * Compared against SystemClock.elapsedRealtime in isExpired, so it must come from that same
     * clock, not wall-clock time.
     */
    public final long cacheStartTime;//广告缓存开始时间（毫秒）
    public boolean inUse;//是否在使用中
    /**
     * A decoded prefix joined with the loader's scene ad id, so entries for the same scene ad id
     * share a key.
     */
    public final String cacheKey; //缓存key

    public AdCacheEntry(AdLoader loader, long cacheStartTime) {
        this.adLoader = loader;
        this.cacheStartTime = cacheStartTime;
        // Writes the start time back into the loader; isCacheAvailable later reads it, and a
        // stored time of 0 is treated there as never cached.
        this.adLoader.setCacheTime(cacheStartTime);
        this.inUse = false;
        this.cacheKey = StringDecoder.decode("") + adLoader.getSceneAdId();
    }

    /**
     * Returns false when the loader's cache time is 0; otherwise wraps the loader in a temporary
     * entry built from that stored time and returns that entry's isExpired result.
     */
    public static boolean isCacheAvailable(AdLoader loader) {
        if (loader.getCacheTime() == 0) {
            return false;
        }

        return new AdCacheEntry(loader, loader.getCacheTime()).isExpired();
    }

    @Override
    public int compareTo(Object o) {
        // The raw Comparable signature means a non-AdCacheEntry argument fails here with
        // ClassCastException.
        AdCacheEntry other = (AdCacheEntry) o;

        // 同一广告, 跳过排序;
        if (this.adLoader == other.adLoader) {
            return 0;
        }

        // When both loaders sit in the same pool, higher eCPM sorts first, e.g. 12.5 against 8.0
        // returns -1.
        if ((this.adLoader.isAdCodeSharePoolCache() && other.adLoader.isAdCodeSharePoolCache())
                || (this.adLoader.isHighEcpmPoolCache() && other.adLoader.isHighEcpmPoolCache())
                || (this.adLoader.isBottomAdPoolCache() && other.adLoader.isBottomAdPoolCache())) {
            // ecpm比较
            if (this.adLoader.getEcpm() > other.adLoader.getEcpm()) {
                return -1;
            } else if (this.adLoader.getEcpm() < other.adLoader.getEcpm()) {
                return 1;
            } else if (this.cacheStartTime != other.cacheStartTime) {
                // cacheStartTime
                return this.cacheStartTime > other.cacheStartTime ? 1 : -1;
            }
        }

        // 主策略
        if (isPrimaryLoader(this.adLoader) || isPrimaryLoader(other.adLoader)) {
            // ecpm比较
            if (this.adLoader.getEcpm() != other.adLoader.getEcpm()) {
                // When either side is primary (priority 0), higher eCPM wins whatever the pool,
                // e.g. a primary at 5.0 against another at 9.0 returns 1, so the other sorts
                // first.
                return this.adLoader.getEcpm() > other.adLoader.getEcpm() ? -1 : 1;
            }
        }

        // Remaining ties go to lower priorityS first, then lower weightL first.
        AdLoader loaderA = this.adLoader;
        AdLoader loaderB = other.adLoader;
        // 广告级别
        if (loaderA.getPriorityS() < loaderB.getPriorityS()) {
            return -1;
        } else if (loaderA.getPriorityS() > loaderB.getPriorityS()) {
            return 1;
        } else {
            // 权重
            if (loaderA.getWeightL() < loaderB.getWeightL()) {
                return -1;
            } else if (loaderA.getWeightL() > loaderB.getWeightL()) {
                return 1;
            } else {
                // Last tie-break on identity hash; two distinct loaders with equal hashes compare
                // as 0.
                return Integer.compare(loaderA.hashCode(), loaderB.hashCode());
            }
        }
    }

    public boolean isExpired() {

        //获取缓存失效时间，针对主策略+bid
        boolean cacheExpired;
        int limitTime;
        // A primary loader with bidding enabled takes bidCacheTimeMinute from the global config
        // when one is stored; every other case uses the loader's own expire time in minutes.
        if (isPrimaryLoader(adLoader) && BidStrategyManager.Holder.INSTANCE.config.isEnabled()) {
            if (AdCacheStore.loadGlobalConfig() != null) {
                limitTime = AdCacheStore.loadGlobalConfig().bidCacheTimeMinute;
            } else {
                limitTime = adLoader.getCacheExpireTime();
            }
        } else {
            limitTime = adLoader.getCacheExpireTime();
        }
        long currentTime = SystemClock.elapsedRealtime();
        long passTime = currentTime - cacheStartTime;
        // Inclusive check, e.g. a 30-minute limit is 1,800,000 ms, so 1,800,000 ms elapsed already
        // counts as expired.
        cacheExpired = passTime >= TimeUnit.MINUTES.toMillis(limitTime); // 分钟转毫秒
        StringDecoder.decode("");
        adLoader.getSceneAdId();
        StringDecoder.decode("");
        adLoader.getPositionId();
        StringDecoder.decode("");
        Integer.toHexString(hashCode());
        StringDecoder.decode("");
        StringDecoder.decode("");
        long passSeconds = passTime / 1000;
        StringDecoder.decode("");
        StringDecoder.decode("");

        AdWorker targetWorker = adLoader.getTargetWorker();
        // Only expired primary loaders get the second check; non-primary results stand as computed
        // above.
        if (cacheExpired && isPrimaryLoader(adLoader)) {
            // A missing target worker also takes this branch, where only the show-cache worker can
            // hold the loader.
            boolean bidOrPeriodic = targetWorker == null || targetWorker.isBidEnabled() || targetWorker.isPeriodicEnabled() || targetWorker.isHotStartEnabled() || targetWorker.hasFlag(4) || targetWorker.isPreloadEnabled();
            boolean attachedToWindow;
            if (bidOrPeriodic) {
                attachedToWindow = (adLoader.getShowCacheAdWorker() != null && adLoader.getShowCacheAdWorker().isCurrentLoader(adLoader));
                StringDecoder.decode("");
            } else {
                // Outside bid, periodic, hot-start and preload modes, the target worker is used
                // when no show-cache worker is set.
                AdWorker attachedWorker = adLoader.getShowCacheAdWorker() != null ?
                        adLoader.getShowCacheAdWorker() : adLoader.getTargetWorker();
                attachedToWindow = attachedWorker != null && attachedWorker.isCurrentLoader(adLoader);
                StringDecoder.decode("");
            }
            if (attachedToWindow) {
                // 拓展缓存功能
                long cacheTime = adLoader.getCacheExpireTime();
                // Re-measures against the loader's own limit, e.g. a 10-minute bid limit with a
                // 30-minute loader limit and 15 minutes elapsed turns expired back into not
                // expired while the loader is in use.
                cacheExpired = passTime >= TimeUnit.MINUTES.toMillis(cacheTime); // 分钟转毫秒

                StringDecoder.decode("");
                adLoader.getSceneAdId();
                StringDecoder.decode("");
                adLoader.getPositionId();
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                adLoader.getSceneAdId();
                StringDecoder.decode("");
                adLoader.getPositionId();
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else if (cacheExpired) {
            StringDecoder.decode("");
            adLoader.getSceneAdId();
            StringDecoder.decode("");
            adLoader.getPositionId();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        return cacheExpired;
    }

    /**
     * Primary means priority level 0; a null loader is never primary.
     */
    public final boolean isPrimaryLoader(AdLoader loader) {
        return loader != null && loader.getPriorityS() == 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""))
                .append(adLoader.getPositionType())
                .append(StringDecoder.decode(""))
                .append(adLoader.getPriorityS())
                .append(StringDecoder.decode(""))
                .append(adLoader.getWeightL())
                .append(StringDecoder.decode(""))
                .append(adLoader.getPositionId())
                .append(StringDecoder.decode(""))
                .append(adLoader.getSource().getSourceType())
                .append(StringDecoder.decode(""))
                .append(adLoader.getEcpm())
                .append('}')
                .append(StringDecoder.decode(""));
        // The last piece goes through StringHelper2.appendEncodedPair, using the target worker's
        // effective ad position id or "" when the loader has no target worker.
        return StringHelper2.appendEncodedPair(builder, adLoader.getTargetWorker() == null ? "" : adLoader.getTargetWorker().getEffectiveAdPosId(), "");
    }
}
