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
        builder.append(logTag).append(StringDecryptor.decrypt(""));
        logPrefix = builder.toString();
    }

    /**
     * 开始拉取广告
     */
    @Override
    public void loadAd(AdLoader adLoader) {
        StringDecryptor.decrypt("");

        if (bidWinner == null) {//没使用竞价功能或者竞价失败
            //直接拉取广告，再展示
            loadNextAd(adLoaderQueue, adLoader);
        } else {
            logBuilder.append(StringDecryptor.decrypt(""));

            //预加载竞价成功的广告
            preloadBidAd(adLoader, false);
            //再加载新广告
            loadNextAd(adLoaderQueue, adLoader);
            //等待预加载完成后发起竞价
            startBidding(adLoader);
        }

        super.loadAd(adLoader);
    }

    /**
     * 拉取广告，加载到缓存
     */
    @Override
    public void cacheAd(AdLoader adLoader) {
        if (!adLoader.isSupportCache()) {
            //不支持缓存
            StringBuilder message = new StringBuilder(logPrefix);
            message.append(adLoader);
            message.append(StringDecryptor.decrypt(""));
            return;
        }
        super.cacheAd(adLoader);
    }

    @Override
    public boolean isShowOnCache(AdLoader adLoader) {
        return false;
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(Activity activity, int i) {

    }
}
