package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;

/**
 * 加金币的结果交给调用方的 IAddCoinCallback（可为空）
 */
public class AddCoinListener {
    public final IUserService.IAddCoinCallback callback;

    public AddCoinListener(IUserService.IAddCoinCallback callback) {
        this.callback = callback;
    }

    public void onSuccess(UserInfoBean userInfoBean) {
        if (callback != null) {
            callback.onSuccess(userInfoBean);
        }
    }

    public void onFail(String msg) {
        if (callback != null) {
            callback.onFail(msg);
        }
    }
}
