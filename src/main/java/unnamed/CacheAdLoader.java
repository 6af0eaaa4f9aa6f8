package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class CacheAdLoader extends AdRequestBase {


    @Override
    public boolean isCacheDisabled() {
        return false;
    }

    public CacheAdLoader(AdRequestConfig cfg) {
        super(cfg);
        String prefix = StringDecoder.decode("");
        String poolTag;
        if (AdConfigManager2.isFirstMode()) {
            poolTag = StringDecoder.decode("");
        } else if (AdConfigManager2.isSecondMode()) {
            poolTag = StringDecoder.decode("");
        } else if (AdConfigManager2.isThirdMode()) {
            poolTag = StringDecoder.decode("");
        } else if (AdConfigManager2.isFourthMode()) {
            poolTag = StringDecoder.decode("");
            prefix = StringDecoder.decode("");
        } else {
            poolTag = "";
        }
        StringBuilder sb = StringHelper2.newBuilderWith(prefix);
        sb.append(StringDecoder.decode(""));
        StringHelper2.appendWithLog(sb, adPosId, "");
        StringHelper2.appendWithLog(sb, cfg.tag, "");
        cacheKey = sb.append(originalAdPosId).append(StringDecoder.decode("")).append(poolTag)
                .append(StringDecoder.decode("")).toString();
    }

    @Override
    public void onLoadStart(AdLoader loader) {
        StringDecoder.decode("");
        if (pendingLoader == null) {
            register(cacheTag, loader);
        } else {
            logBuilder.append(StringDecoder.decode(""));
            markLoaded(loader, false);
            register(cacheTag, loader);
            onCacheHit(loader);
        }
        super.onLoadStart(loader);
    }

    @Override
    public boolean canShowFromCache(AdLoader loader) {
        return false;
    }

    @Override
    public void onCacheLoad(AdLoader loader) {
        if (!loader.isSupportCache()) {
            String message = this.cacheKey + loader + StringDecoder.decode("");
            return;
        }
        super.onCacheLoad(loader);
    }

    @Override
    public void onActivityResultHandle(Activity host, int requestCode) {
        // nothing to do after the callback
    }

}
