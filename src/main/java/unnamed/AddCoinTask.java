package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.common.UserService$AddCoinHandler;

/**
 * <p>Description: 账户信息回调代理方法</p>
 */
public final class AddCoinTask implements Runnable {

    public final AddCoinCallbackHolder target;
    public final UserInfoBean userInfo;

    public AddCoinTask(AddCoinCallbackHolder addCoinCallbackHolder, UserInfoBean userInfoBean) {
        this.target = addCoinCallbackHolder;
        this.userInfo = userInfoBean;
    }

    @Override
    public final void run() {
        IUserService.IAddCoinCallback callback = ((UserService$AddCoinHandler) target).val$callback;
        if (callback != null) {
            callback.onSuccess(userInfo);
        }
    }
}
