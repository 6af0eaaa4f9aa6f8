/*
 * Runs on whatever thread executes it and hands the stored user info to the callback that the
 * AddCoinListener holds at that moment, doing nothing if no callback is set.
 */
package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;

/**
 * <p>Description: 账户信息回调代理方法</p>
 */
public final class AddCoinTask implements Runnable {

    public final AddCoinListener target;
    public final UserInfoBean userInfo;

    public AddCoinTask(AddCoinListener addCoinListener, UserInfoBean userInfoBean) {
        this.target = addCoinListener;
        this.userInfo = userInfoBean;
    }

    @Override
    public final void run() {
        // The callback is read when the task runs, not when it is built, so one set or cleared in
        // between is the one honoured.
        IUserService.IAddCoinCallback callback = target.callback;
        if (callback != null) {
            callback.onSuccess(userInfo);
        }
    }
}
