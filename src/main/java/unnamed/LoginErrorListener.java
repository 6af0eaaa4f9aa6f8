/*
 * Volley error callback for a WxUserManager login request. When a cached user exists, it is
 * reported through onLoginResult with true instead of the error; otherwise attribution is told the
 * login state is false, and the error is passed to each non-null registered error listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

public final class LoginErrorListener implements Response.ErrorListener {
    public final WxUserManager owner;

    public LoginErrorListener(WxUserManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        WxUserManager wxUserManager = this.owner;
        WxUserLoginResult cachedUser = wxUserManager.loadUserFromCache();
        if (cachedUser != null) {
            wxUserManager.onLoginResult(cachedUser, true);
        } else {
            AttributionManager.getInstance().onLoginStateChanged(false);
            for (Response.ErrorListener errorListener : wxUserManager.errorListeners) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            }
        }
        // Both listener lists are cleared on either path, so each registration is answered at most
        // once.
        wxUserManager.loginListeners.clear();
        wxUserManager.errorListeners.clear();
    }
}
