/*
 * Request that acts as a cache layer: canLoad and tryReplaceLoader always return false, and showAd
 * does nothing. The constructor builds traceId from a prefix, the position id, the config tag, the
 * config id and a pool tag chosen by the active worker mode. On loader success, a filled request
 * also stores the loader, reports it and asks the worker to run cache operations for its group.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class CacheAdLoader extends AdRequestBase {


    @Override
    public boolean canLoad() {
        return false;
    }

    public CacheAdLoader(AdRequestConfig cfg) {
        super(cfg);
        String prefix = StringDecoder.decode("");
        String poolTag;
        // Modes are checked in the order bid, sync load, timing, preload, so the first enabled one
        // picks the tag. Only preload also replaces the prefix, and with none enabled the tag is
        // empty.
        if (worker.isBidEnabled()) {
            poolTag = StringDecoder.decode("");
        } else if (worker.isSyncLoadEnabled()) {
            poolTag = StringDecoder.decode("");
        } else if (worker.isTimingEnabled()) {
            poolTag = StringDecoder.decode("");
        } else if (worker.isPreloadEnabled()) {
            poolTag = StringDecoder.decode("");
            prefix = StringDecoder.decode("");
        } else {
            poolTag = "";
        }
        StringBuilder sb = StringHelper2.newBuilderWith(prefix);
        sb.append(StringDecoder.decode(""));
        StringHelper2.appendWithLog(sb, positionId, "");
        StringHelper2.appendWithLog(sb, cfg.tag, "");
        traceId = sb.append(configId).append(StringDecoder.decode("")).append(poolTag)
                .append(StringDecoder.decode("")).toString();
    }

    @Override
    public void onLoaderSuccess(AdLoader loader) {
        StringDecoder.decode("");
        // An unfilled request only reports the loader; it neither keeps it in loaderList nor
        // triggers the cache operation.
        if (!isFilled) {
            reportLoaded(groupName, loader);
        } else {
            logBuffer.append(StringDecoder.decode(""));
            loaderList.add(loader);
            reportLoaded(groupName, loader);
            worker.dispatchCacheOperate(groupName);
        }
        super.onLoaderSuccess(loader);
    }

    @Override
    public boolean tryReplaceLoader(AdLoader loader) {
        return false;
    }

    @Override
    public void keepLoaded(AdLoader loader) {
        // Returning here keeps a loader without cache support out of the base class's keep step.
        if (!loader.isSupportCache()) {
            String message = this.traceId + loader + StringDecoder.decode("");
            return;
        }
        super.keepLoaded(loader);
    }

    @Override
    public void showAd(Activity host, int requestCode) {
        // a cache layer shows nothing
    }

}
