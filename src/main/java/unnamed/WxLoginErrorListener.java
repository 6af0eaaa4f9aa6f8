/*
 * Volley error listener for a Wx login request that turns the failure into a WxLoginResult and
 * passes it to the SDK callback.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.support.commonsdk.wxapi.CallbackSelector;

public final class WxLoginErrorListener implements Response.ErrorListener {
    public final CallbackSelector.SDKCallback callback;

    public WxLoginErrorListener(CallbackSelector.SDKCallback inCallback) {
        this.callback = inCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError inError) {
        CallbackSelector.SDKCallback sdkCallback = this.callback;

        WxLoginResult loginResult = new WxLoginResult();
        // A QuavafenServerError supplies its own error code, while any other failure, such as a
        // timeout, gets -1.
        if (inError instanceof QuavafenServerError) {
            QuavafenServerError quavafenServerError = (QuavafenServerError) inError;
            loginResult.setResultCode(quavafenServerError.getErrorCode());
        } else {
            loginResult.setResultCode(-1);
        }
        // The error message is copied as it is and may be null.
        loginResult.setErrMsg(inError.getMessage());
        sdkCallback.onResult(loginResult);
    }
}
