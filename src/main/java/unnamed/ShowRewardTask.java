/*
 * Runnable that asks a web interface's container to show the exit reward view for a stored reward
 * bean.
 */
package unnamed;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public final class ShowRewardTask implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final AdModuleExcitationBean rewardBean;

    public ShowRewardTask(SceneSdkBaseWebInterface webInterface, AdModuleExcitationBean rewardBean) {
        this.webInterface = webInterface;
        this.rewardBean = rewardBean;
    }

    @Override
    public final void run() {
        SceneSdkBaseWebInterface webInterface = this.webInterface;
        AdModuleExcitationBean rewardBean = this.rewardBean;
        // The container is fetched when the task runs rather than when it is built, so it reflects
        // the state at that moment; if there is no container, nothing is shown.
        IBaseWebViewContainer container = webInterface.getContainer();
        if (container != null) {
            container.showExitRewardView(rewardBean);
        }
    }
}
