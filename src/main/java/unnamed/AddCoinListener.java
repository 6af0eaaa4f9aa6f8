/*
 * Moves both add-coin outcomes onto the UI thread: onSuccess and onFail each wrap the result in a
 * task for ThreadUtils.runInUIThread, so they may be called from any thread, such as a Volley
 * callback.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 加金币的结果交给调用方的 IAddCoinCallback（可为空），在主线程回调
 */
public class AddCoinListener {
    public final IUserService.IAddCoinCallback callback;

    public AddCoinListener(IUserService.IAddCoinCallback callback) {
        this.callback = callback;
    }

    public void onSuccess(UserInfoBean userInfoBean) {
        ThreadUtils.runInUIThread(new AddCoinTask(this, userInfoBean));
    }

    public void onFail(VolleyError error) {
        ThreadUtils.runInUIThread(new FailCallbackTask(this, error));
    }
}
