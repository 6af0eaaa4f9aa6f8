/*
 * When the user info request fails, passes only the Volley error's message to the caller's
 * listener through NetRequestNotify.error. The error object itself is dropped.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

/**
 * 查询用户信息失败：告诉调用方
 */
public final class UserInfoCallbackErrorListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public UserInfoCallbackErrorListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetRequestNotify.error(listener, error.getMessage());
    }
}
