package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 功能：广告展示管理类
 */

public class AdShowController extends AdRequestBase2 {

    public AdShowController(AdRequestConfig adRequestConfig) {
        super(adRequestConfig);
        enabled = false;
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringHelper2.appendWithLog(builder, positionId, "");
        StringHelper2.appendWithLog(builder, adRequestConfig.tag, "");
        logPrefix = builder.append(packageName).append(StringDecoder.decode("")).toString();
    }

    @Override
    public boolean tryShow() {
        // 一、展示当前策略组广告
        AdLoader bean = getCurrentLoader(true);
        if (bean != null) {
            if (!(bean.isCache() || bean.isVADPosIdRequest() || bean.isHighEcpmPoolCache())) {
                return true;
            }
            if (!bean.isHasTransferShow()) {
                return true;
            }
            // 二、中转策略展示
            AdLoader transferLoader = getTransferLoader(bean.isHighEcpmPoolCache());
            if (transferLoader != null) {
                // 展示二次中转
                StringDecoder.decode("");
                transferLoader.getPositionId();
                logBuilder.append(StringDecoder.decode(""));
                releaseLoader(bean, true);
                switchToLoader(transferLoader);
                return tryShow();
            }
        } else {
            if (this.nextGroup != null) {
                // 跳转到下一个策略组
                return this.nextGroup.tryShow();
            }
        }
        return false;
    }

    @Override
    public void show(Activity activity, int type) {
        StratifyAdShower.showAd(this, activity, type);
    }
}
