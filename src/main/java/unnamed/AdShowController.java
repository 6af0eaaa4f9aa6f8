/*
 * Decides whether an ad in the current strategy group can be shown and hands display to
 * StratifyAdShower. canLoad takes the current loader; one for which isCache, isVADPosIdRequest and
 * isHighEcpmPoolCache are all false, or which has no transfer show, can load at once. Otherwise a
 * transfer loader replaces it at the front and the check repeats; with no loader at all, the check
 * moves on to nextGroup.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 功能：广告展示管理类
 */

public class AdShowController extends AdRequestBase2 {

    public AdShowController(AdRequestConfig adRequestConfig) {
        super(adRequestConfig);
        // Starts disabled; traceId is then assembled from positionId, the request tag and
        // sourceType.
        isEnabled = false;
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringHelper2.appendWithLog(builder, positionId, "");
        StringHelper2.appendWithLog(builder, adRequestConfig.tag, "");
        traceId = builder.append(sourceType).append(StringDecoder.decode("")).toString();
    }

    @Override
    public boolean canLoad() {
        // 一、展示当前策略组广告
        AdLoader bean = fetchLoader(true);
        if (bean != null) {
            if (!(bean.isCache() || bean.isVADPosIdRequest() || bean.isHighEcpmPoolCache())) {
                return true;
            }
            if (!bean.isHasTransferShow()) {
                return true;
            }
            // 二、中转策略展示
            AdLoader transferLoader = selectLoader(bean.isHighEcpmPoolCache());
            if (transferLoader != null) {
                // 展示二次中转
                StringDecoder.decode("");
                transferLoader.getPositionId();
                logBuffer.append(StringDecoder.decode(""));
                // The current loader is detached before the transfer loader is prepended, so the
                // recursive canLoad sees the transfer loader first.
                detachLoader(bean, true);
                prependLoader(transferLoader);
                return canLoad();
            }
        } else {
            if (this.nextGroup != null) {
                // 跳转到下一个策略组
                return this.nextGroup.canLoad();
            }
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int type) {
        StratifyAdShower.showAd(this, activity, type);
    }
}
