/*
 * Process-wide static tables that decide whether a loader's cached ad is still fresh. isCacheValid
 * looks up the position's last load time and compares its age on the elapsed-realtime clock with a
 * timeout. getCacheTimeout finds that timeout by looking up configs by position type, then by
 * source type. It rejects any config that disallows bidding when the loader is bidding or
 * multilevel. A null timeout means no usable config, and hasCacheConfig is exactly that null test.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存广告信息-超时相关
 */
public class AdLoaderCache {
    public static final String TAG = StringDecoder.decode("");

    /** Impression limits from the global config: limit key -> item key -> item. */
    public static final Map<String, Map<String, GlobalConfigBean.ImpressionLimitItem>> impressionLimitMap = new ConcurrentHashMap<>();
    /**
     * Maps position id to the SystemClock.elapsedRealtime() value, in ms, of its last load.
     */
    public static final Map<String, Long> loadTimes = new HashMap<>();
    /**
     * Maps position type, as a string, to source type, then to that source's cache config.
     */
    public static final Map<String, Map<String, GlobalConfigBean.CacheConfig>> configs = new HashMap<>();

    public static boolean isCacheValid(AdLoader src) {
        Long oldTime = loadTimes.get(src.getPositionId());
        // A position with no recorded load time counts as stale.
        if (oldTime == null) {
            //未缓存过其时间戳
            StringDecoder.decode("");
            src.getSceneAdId();
            StringDecoder.decode("");
            src.getPositionId();
            StringDecoder.decode("");
            src.getPositionType();
            StringDecoder.decode("");
            return false;
        }

        Integer cacheTimeout = getCacheTimeout(src, true);
        // ms
        long oldDelay = cacheTimeout != null ? cacheTimeout * 1000L : 0;
        final boolean res = SystemClock.elapsedRealtime() - oldTime <= oldDelay;

        StringDecoder.decode("");
        src.getSceneAdId();
        StringDecoder.decode("");
        src.getPositionId();
        StringDecoder.decode("");
        src.getPositionType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        return res;
    }

    /**
     * Returns the timeout in seconds, or null at the first lookup level that is missing. logd only
     * gates the diagnostic calls.
     */
    public static Integer getCacheTimeout(AdLoader src, boolean logd) {
        if (configs.size() == 0) {
            if (logd) {
                StringDecoder.decode("");
                src.getSceneAdId();
                StringDecoder.decode("");
                src.getPositionId();
            }
            return null;
        }
        String adPos = String.valueOf(src.getPositionType());
        String adSource = src.getSource().getSourceType();
        // Multilevel loaders are held to the same bidding rule as bidding loaders.
        boolean isBidding = src.isBiddingMode() || src.isMultilevelMode();
        Map<String, GlobalConfigBean.CacheConfig> cfg = configs.get(adPos);
        if (cfg == null || cfg.size() == 0) {
            if (logd) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                src.getSceneAdId();
                StringDecoder.decode("");
                src.getPositionId();
            }
            return null;
        }
        GlobalConfigBean.CacheConfig sourceCfg = cfg.get(adSource);
        if (sourceCfg == null) {
            if (logd) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                src.getSceneAdId();
                StringDecoder.decode("");
                src.getPositionId();
            }
            return null;
        } else if (!sourceCfg.biddingEnabled && isBidding) {
            if (logd) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                src.getSceneAdId();
                StringDecoder.decode("");
                src.getPositionId();
            }
            return null;
        } else {
            if (logd) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                src.getSceneAdId();
            }
            return sourceCfg.timeoutSeconds;
        }
    }

    public static boolean hasCacheConfig(AdLoader src) {
        return getCacheTimeout(src, false) != null;
    }
}
