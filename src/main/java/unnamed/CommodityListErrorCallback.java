/*
 * Turns a failed commodity query into a JSON string holding code and message, then completes the
 * bridge call with it, so the page gets an answer even on failure.
 */
package unnamed;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/** A failed commodity-list query of the page: it gets the code and message. */
public class CommodityListErrorCallback implements CallBackErrorListener {
    public final CompletionHandler handler;

    public CommodityListErrorCallback(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(CommonResp resp) {
        JSONObject json = new JSONObject();
        try {
            // A null response gives code -1 and an empty message.
            json.put("code", resp == null ? -1 : resp.getCode());
            json.put("message", resp == null ? "" : resp.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Completes even when put threw, with whatever fields were added before the exception.
        handler.complete(json.toString());
    }
}
