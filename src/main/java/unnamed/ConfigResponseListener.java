/*
 * A Volley success listener. It converts the JSON response into a GlobalConfigBean with fastjson
 * and passes it to ConfigRequestCallback.onSuccess.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import org.json.JSONObject;

/** Turns the JSON global config (the envelope's data) into a GlobalConfigBean for the request's callback. */
public final class ConfigResponseListener implements Response.Listener<JSONObject> {
    public final ConfigRequestCallback callback;

    public ConfigResponseListener(ConfigRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A null response is passed on as a null bean instead of going to onFail. The object is
        // turned back into text because this fastjson overload parses from a string.
        callback.onSuccess(response == null ? null : JSON.parseObject(response.toString(), GlobalConfigBean.class));
    }
}
