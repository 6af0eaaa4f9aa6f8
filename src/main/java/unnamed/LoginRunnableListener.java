/*
 * A Volley listener that ignores the WxUserLoginResult it gets and just runs the stored Runnable
 * once per response.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

/**
 * 登录完成后执行等待中的请求
 */
public final class LoginRunnableListener implements Response.Listener<WxUserLoginResult> {
    public final Runnable callback;

    public LoginRunnableListener(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(WxUserLoginResult result) {
        callback.run();
    }
}
