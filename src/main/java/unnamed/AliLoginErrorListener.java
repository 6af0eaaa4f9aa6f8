/*
 * Handles a failed Volley request in an Ali account binding flow. It builds a message from a
 * prefix and the error's text, reports that message to the caller's callback as a login failure,
 * then records a failed binding track on the outer service with the Ali user id and open id.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.support.commonsdk.aliapi.AliSdkService$2;

import java.util.Objects;

public final class AliLoginErrorListener implements Response.ErrorListener {
    public final AliSdkService$2 sdkTask;
    public final IAliCallback callback;
    public final String aliUserId;
    public final String openId;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AliSdkService$2 task = this.sdkTask;
        IAliCallback callback = this.callback;
        String str = this.aliUserId;
        String str2 = this.openId;
        Objects.requireNonNull(task);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(volleyError.toString());
        String sb2 = sb.toString();
        StringDecoder.decode("");
        // The callback is told first; the tracking call runs only if the callback returns without
        // throwing.
        callback.onLoginFailure(sb2);
        task.this$0.bindingAliUserIdTrack(false, sb2, str, str2);
    }

    public AliLoginErrorListener(AliSdkService$2 sdkTask, IAliCallback callback, String aliUserId, String openId) {
        this.sdkTask = sdkTask;
        this.callback = callback;
        this.aliUserId = aliUserId;
        this.openId = openId;
    }
}
