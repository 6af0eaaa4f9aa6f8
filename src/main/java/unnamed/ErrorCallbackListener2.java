/*
 * Turns a failed Volley request into the common response type and passes it to the caller's error
 * listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.innerbuy.InnerBuyPresenter;

public final class ErrorCallbackListener2 implements Response.ErrorListener {
    public final CallBackErrorListener listener;

    public ErrorCallbackListener2(CallBackErrorListener errorListener) {
        this.listener = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String tag = InnerBuyPresenter.TAG;
        // CommonResp.dealByVolleyError builds the response from the VolleyError. The listener must
        // not be null, or this throws.
        listener.onError(CommonResp.dealByVolleyError(error));
    }
}
