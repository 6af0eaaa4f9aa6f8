/*
 * Runnable that asks the web bridge for its current container when run and shows the reward bean
 * in it.
 */
package unnamed;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

/**
 * 在网页容器中显示奖励视图
 */
public final class RewardViewRunnable implements Runnable{
    public final SceneSdkBaseWebInterface bridge;
    public final AdModuleExcitationBean rewardBean;

    public RewardViewRunnable(SceneSdkBaseWebInterface bridge, AdModuleExcitationBean rewardBean) {
        this.bridge = bridge;
        this.rewardBean = rewardBean;
    }


    @Override
    public final void run() {
        SceneSdkBaseWebInterface webInterface = bridge;
        AdModuleExcitationBean rewardBean = this.rewardBean;
        IBaseWebViewContainer webViewContainer = webInterface.getContainer();
        // The container is fetched at run time, not at construction, and a null container means
        // the reward view is skipped.
        if (webViewContainer != null) {
            webViewContainer.showRewardView(rewardBean);
        }
    }
}
