/*
 * Takes the cached ads an AdPoolSelector selects, marks each in use and reports it twice: to every
 * pending price callback on the UI thread and as a statistics event. For each entry it works out
 * the ad's remaining cache lifetime from its expire minutes and the time since it was cached.
 * Nothing runs unless the pool has a config, and that config must be an AdCacheManager.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheReportRunnable implements Runnable {

    public final AdPoolSelector owner;

    public CacheReportRunnable(final AdPoolSelector owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdPoolSelector pool = this.owner;
        // select runs the pool's filter chain; a null result becomes an empty map below, so the
        // loop simply does no work.
        Map<Integer, AdCacheEntry> cacheMap = pool.selector.select(pool.filterChain, true);
        if (pool.config != null) {
            if (cacheMap == null) cacheMap = new HashMap<Integer, AdCacheEntry>();
            final Map<Integer, AdCacheEntry> map = cacheMap;
            // Any config that is not an AdCacheManager throws ClassCastException here. The
            // instance is only null-checked, because the listener list read below is static.
            AdCacheManager cacheManager = (AdCacheManager) pool.config;
            Objects.requireNonNull(cacheManager);
            Iterator<Map.Entry<Integer, AdCacheEntry>> iterator;
            if (map.size() != 0) {
                iterator = map.entrySet().iterator();

                while (iterator.hasNext()) {
                    final Map.Entry<Integer, AdCacheEntry> entry = iterator.next();
                    AdCacheEntry cacheEntry = entry.getValue();
                    // Every entry reported by this loop gets the in-use flag before any callback
                    // is posted for it.
                    cacheEntry.inUse = true;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    cacheEntry.adLoader.getPositionType();

                    StringDecoder.decode("");
                    cacheEntry.adLoader.getPositionId();

                    StringDecoder.decode("");
                    cacheEntry.adLoader.getEcpm();


                    int positionType = cacheEntry.adLoader.getPositionType();
                    double ecpm = cacheEntry.adLoader.getEcpm();
                    // Age of the entry, from elapsedRealtime, which keeps counting through sleep
                    // and ignores wall-clock changes.
                    long timeGap = SystemClock.elapsedRealtime() - cacheEntry.cacheStartTime;
                    // expire time is in minutes; keep the remaining lifetime in milliseconds
                    long expireTime = 1000L * 60L * cacheEntry.adLoader.getCacheExpireTime();
                    // Example: an expire time of 30 minutes and an age of 10 minutes give
                    // 1,800,000 - 600,000 = 1,200,000 ms. Once the age passes the expire time, the
                    // value clamps to 0 and never goes negative.
                    expireTime = Math.max(0L, expireTime - timeGap);

                    // The list is static, so every pending callback in the process hears about
                    // each cached ad.
                    final List<AdPriceCallback> adListeners = AdCacheManager.pendingAdListeners;

                    if (adListeners.size() == 0) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else {
                        for (AdPriceCallback callback : adListeners) {
                            // Each callback gets its own runnable carrying this entry's type, eCPM
                            // and remaining lifetime, so callbacks always run on the UI thread,
                            // whichever thread runs this loop.
                            ThreadUtils.runInUIThread(new ScheduledCallRunnable(callback, positionType, ecpm, expireTime));
                        }
                    }


                    final StatisticsAdBean statisticsAdBean = cacheEntry.adLoader.getStatisticsAdBean();
                    final String defaultTag = StatisticsReporter.defaultTag;
                    // An entry without a statistics bean is still offered to the callbacks above
                    // but sends no event.
                    if (null == statisticsAdBean) continue;

                    final JSONObject jsonObject = new JSONObject();
                    try {
                        // The event holds the ad's basic info plus its request start time, finish
                        // time and duration. When the bean has its own event JSON, that JSON and
                        // the event are passed to StatisticsDataAUtils.oO0oO0 before upload.
                        StatisticsReporter.fillAdBasicInfo(statisticsAdBean, jsonObject);
                        jsonObject.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
                        jsonObject.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
                        jsonObject.put(StringDecoder.decode(""), statisticsAdBean.getAdRequestTake());
                        if (null != statisticsAdBean.getEventDataJsonObject()) {
                            StatisticsDataAUtils.oO0oO0(statisticsAdBean.getEventDataJsonObject(), jsonObject);
                        }
                        StatisticsReporter.InstanceHolder.instance.uploadEvent(StringDecoder.decode(""), jsonObject);
                    } catch (final JSONException e) {
                        // A JSONException drops only this entry's event; the loop goes on with the
                        // next entry.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
