/*
 * Ends the WeChat clean screen's ad step: if an ad was already shown the activity finishes.
 * Otherwise the ad worker, when present, is given the activity and adShown is set, so the next run
 * finishes.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.weixin.WechatCleanActivity;
import com.xm.ark.adcore.core.AdWorker;

public final class WechatCleanFinishTask implements Runnable {
    public final WechatCleanAdListener holder;

    public WechatCleanFinishTask(WechatCleanAdListener wechatCleanAdListener) {
        this.holder = wechatCleanAdListener;
    }

    @Override
    public final void run() {
        WechatCleanAdListener holder = this.holder;
        WechatCleanActivity activity = holder.activity;
        boolean adShown = activity.adShown;
        if (adShown) {
            activity.finish();
        } else if (!adShown) {
            AdWorker adWorker = activity.adWorker;
            // With no worker nothing happens and adShown stays false, so a later run tries again.
            if (adWorker != null) {
                adWorker.oO0O0O0(activity);
                holder.activity.adShown = true;
            }
        }
    }
}
