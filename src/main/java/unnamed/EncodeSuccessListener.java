/*
 * Volley success listener that sets a shared loaded flag in ResponseKeys and persists successKey
 * as true in an MMKV store.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.utils.MMKVUtils;

import org.json.JSONObject;

public final class EncodeSuccessListener implements Response.Listener {

    public static final EncodeSuccessListener INSTANCE = new EncodeSuccessListener();

    @Override
    public final void onResponse(Object response) {
        // The response must be a JSONObject; any other type throws ClassCastException here.
        JSONObject jsonObject = (JSONObject) response;
        String dataKey = ResponseKeys.dataKey;
        ((ResponseKeys.Holder) null).instance.loaded.set(true);
        // Writing the flag to MMKV keeps the success recorded after the process ends.
        MMKVUtils.mmkvWithID(StringDecoder.decode("")).encode(ResponseKeys.successKey, true);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
