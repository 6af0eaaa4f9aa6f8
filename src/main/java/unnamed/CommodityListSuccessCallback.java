/*
 * Completes the bridge call with the array's JSON text; a null array is sent as the empty array
 * "[]", so the page always gets parseable JSON.
 */
package unnamed;

import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

import wendu.dsbridge.CompletionHandler;

/** The commodity list the page asked for (WebJsBridge.queryCommodityList), handed back as JSON. */
public final class CommodityListSuccessCallback implements CallBackListener<JSONArray> {
    public final CompletionHandler handler;

    public CommodityListSuccessCallback(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(JSONArray data) {
        handler.complete(data == null ? "[]" : data.toString());
    }
}
