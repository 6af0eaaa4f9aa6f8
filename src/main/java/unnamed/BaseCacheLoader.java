/*
 * Ad request with caching switched on in its constructor, which also builds traceId from
 * positionId, the config tag and sourceType. When a loader succeeds it is reported to groupName.
 * If isFilled is set, the loader is also added to loaderList and the worker is asked to dispatch
 * the group's cache operation. In both cases the base handler runs last.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 支持缓存的广告请求
 */
public class BaseCacheLoader extends AdRequestBase2 {
    public BaseCacheLoader(AdRequestConfig config) {
        super(config);
        cacheEnabled = true;//是否支持缓存

        StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(""));
        StringHelper2.appendValue(builder, positionId, "");//positionId
        StringHelper2.appendValue(builder, config.tag, "");//tag
        builder.append(sourceType).append(StringDecryptor.decrypt(""));
        traceId = builder.toString();
    }

    /**
     * 开始拉取广告
     */
    @Override
    public void onLoaderSuccess(AdLoader adLoader) {
        StringDecryptor.decrypt("");

        if (!isFilled) {//没使用竞价功能或者竞价失败
            //直接拉取广告，再展示
            reportLoaded(groupName, adLoader);
        } else {
            logBuffer.append(StringDecryptor.decrypt(""));

            //预加载竞价成功的广告
            loaderList.add(adLoader);
            //再加载新广告
            reportLoaded(groupName, adLoader);
            //等待预加载完成后发起竞价
            worker.dispatchCacheOperate(groupName);
        }

        super.onLoaderSuccess(adLoader);
    }

    /**
     * 拉取广告，加载到缓存
     */
    @Override
    public void keepLoaded(AdLoader adLoader) {
        // Loaders that do not support caching return here, so the base class never stores them.
        if (!adLoader.isSupportCache()) {
            //不支持缓存
            StringBuilder message = new StringBuilder(traceId);
            message.append(adLoader);
            message.append(StringDecryptor.decrypt(""));
            return;
        }
        super.keepLoaded(adLoader);
    }

    /**
     * Always false, so this request never swaps in another loader.
     */
    @Override
    public boolean tryReplaceLoader(AdLoader adLoader) {
        return false;
    }

    /**
     * Always false, so callers asking whether this request can load are always told no.
     */
    @Override
    public boolean canLoad() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {

    }
}
