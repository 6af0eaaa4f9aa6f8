/*
 * A Volley success callback for a user login request. It casts the response to WxUserLoginResult
 * and builds a string from it. It then reports the WxLoginResult captured at construction to the
 * web callback.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.support.commonsdk.wxapi.CallbackSelector;

import java.util.Objects;

public final class WxLoginResponseListener implements Response.Listener {
    public final /* synthetic */ CallbackSelector.WebCallback callback;
    public final /* synthetic */ WxLoginResult loginResult;

    public WxLoginResponseListener(CallbackSelector.WebCallback side, WxLoginResult outerClass) {
        this.callback = side;
        this.loginResult = outerClass;
    }

    @Override
    public final void onResponse(Object response) {
        CallbackSelector.WebCallback side = this.callback;
        WxLoginResult outerClass = this.loginResult;
        // Throws ClassCastException if the response is any other type.
        WxUserLoginResult responseListener = (WxUserLoginResult) response;
        // A null callback throws NullPointerException here, before anything is reported.
        Objects.requireNonNull(side);
        String string = StringDecoder.decode("") + responseListener;
        // The response is not passed on; only the stored loginResult reaches onLoginResult.
        side.onLoginResult(outerClass);
    }
}
