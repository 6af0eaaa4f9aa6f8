/*
 * Holds a log tag that is set once in the static initializer, plus a helper that reports a
 * displayed ad's win. When the shown loader is in bidding mode, the helper tells it which loader
 * it beat. Otherwise it only reads the loader's source type, scene ad id and position id.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdConstants {

    public static final String logTag;

    static {
        logTag = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 实际展示广告报告胜利
     *
     * @param loaderLogInfo 展示广告
     */
    public static void reportWin(AdLoader loaderLogInfo, AdLoader showAdLoader, AdLoader fallbackAd) {
        StringDecoder.decode("");
        // When fallbackAd is non-null it is passed to biddingECPMWin instead of showAdLoader;
        // loaderLogInfo must be non-null because it is dereferenced right after.
        AdLoader highAdloader = (fallbackAd == null ? showAdLoader : fallbackAd);
        if (loaderLogInfo.isBiddingMode()) {
            loaderLogInfo.biddingECPMWin(highAdloader);
            StringDecoder.decode("");
            loaderLogInfo.getSource().getSourceType();
            StringDecoder.decode("");
            loaderLogInfo.getSceneAdId();
            StringDecoder.decode("");
            loaderLogInfo.getPositionId();
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            loaderLogInfo.getSource().getSourceType();
            StringDecoder.decode("");
            loaderLogInfo.getSceneAdId();
            StringDecoder.decode("");
            loaderLogInfo.getPositionId();
            StringDecoder.decode("");
        }
    }
}
