/*
 * Treats the scheme string as JSON and claims it only when a decoded key holds a matching decoded
 * value. In that case it opens a web view with the htmlUrl and title under the nested data
 * object's param, but only when data has a non-empty type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理json格式的Scheme
 *
 */
public class JsonSchemeHandler extends ChainedHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        JSONObject jsobj = null;
        // A scheme that is not valid JSON leaves jsobj null and is declined rather than thrown.
        try {
            jsobj = new JSONObject(scheme);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null == jsobj) {
            return false;
        }

        String value = jsobj.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (value.equals(StringDecoder.decode(""))) {
            JSONObject data = jsobj.optJSONObject(StringDecoder.decode(""));
            if (data != null) {
                try {
                    String type = data.optString("type");
                    if (!TextUtils.isEmpty(type)) {
                        JSONObject param = data.optJSONObject("param");
                        String url = param.optString("htmlUrl");
                        String title = param.optString("title");
                        CommonUtils.openWebView(context, url, true, false, title, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.toString();
                }
            }
            // A matched scheme counts as handled even when data is absent or opening the web view
            // throws.
            return true;
        }

        return false;
    }

}
