/*
 * Volley success listener that pulls a JSON array out of the response object and passes it to the
 * success callback. When the array is absent, it sends a CommonResp with code -1 to the error
 * callback instead.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.innerbuy.InnerBuyPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InnerBuyResponseListener implements Response.Listener {
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public InnerBuyResponseListener(CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.listener = callBackListener;
        this.errorListener = callBackErrorListener;
    }

    @Override
    public final void onResponse(Object obj) {
        CallBackListener callBackListener = this.listener;
        CallBackErrorListener callBackErrorListener = this.errorListener;
        JSONObject jsonObject = (JSONObject) obj;
        String str = InnerBuyPresenter.TAG;
        JSONArray optJSONArray = jsonObject.optJSONArray(StringDecryptor.decrypt(""));
        // optJSONArray gives null both for a missing key and for a value that is not an array, so
        // both cases take the error path.
        if (optJSONArray != null) {
            callBackListener.onSuccess(optJSONArray);
        } else {
            callBackErrorListener.onError(new CommonResp(-1, StringDecryptor.decrypt("")));
        }
    }
}
