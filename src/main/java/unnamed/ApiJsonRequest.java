/*
 * Builds a Volley JSON request that adds shared device and app parameters to every call.
 * getHeaders gathers those parameters, plus any caller-supplied entries, into one JSONObject and
 * sends its text as the value of a single header. deliverResponse reads a success flag from the
 * reply. When the flag is true, the reply goes to the normal listener. Otherwise its status code,
 * error code and message are copied into a CommonServerError and routed through deliverError to
 * the error listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.xmiles.tool.network.volley.CommonServerError;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装请求通用的参数，如公共头 加解密方法 json对象 put param等，用于资源请求需要做加解密操作
 */
public class ApiJsonRequest extends JsonObjectRequest {

    public String url;
    public JSONObject body;

    /**
     * Extra caller entries, merged into the header JSON after the common ones. This may be null,
     * and then only the common parameters are sent.
     */
    public final HashMap<String, String> headers;


    public ApiJsonRequest(int method, String url, JSONObject jsonRequest, HashMap<String, String> headers, RetryPolicy retryPolicy,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.headers = headers;
        this.url = url;
        this.body = jsonRequest;

        // Without a caller policy the request waits 10000 ms once, with zero retries and a zero
        // backoff multiplier, so a timeout goes straight to the error listener.
        if (retryPolicy == null) {
            retryPolicy = new DefaultRetryPolicy(10000, 0, 0f);
        }
        setRetryPolicy(retryPolicy);
    }

    @Override public void cancel() {
        super.cancel();
    }

    @Override public void deliverError(VolleyError error) {
        super.deliverError(error);
        String.format(StringDecoder.decode(""), url, headers, error.toString());

        StringDecoder.decode("");
    }

    /**
     * 返回数据的封装
     */
    @Override public void deliverResponse(JSONObject response) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (body != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            body.toString();
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        response.toString();

        // optBoolean yields false when the flag is missing or is not a boolean, so a reply without
        // it is treated as a failure, not as a success.
        if (response.optBoolean(StringDecoder.decode(""))) {
            super.deliverResponse(response);
        } else {

            int statusCode = response.optInt(StringDecoder.decode(""));
            int errorCode = response.optInt(StringDecoder.decode(""));
            String errorMsg = response.optString(StringDecoder.decode(""));

            CommonServerError serverError = new CommonServerError(response.toString());
            serverError.setCode(statusCode);
            // A missing or zero error code falls back to the status code. For example, a status of
            // 500 with no error code gives code 500 and error code 500.
            serverError.setErrorCode(errorCode == 0 ? statusCode : errorCode);
            serverError.setToastMsg(errorMsg);

            // Sends the failure through this class's deliverError, so it reaches the error
            // listener the same way a network error does.
            deliverError(serverError);
        }
    }

    /**
     * 头部参数的封装处理
     */
    @Override public Map<String, String> getHeaders() {
        //头部参数的拼接
        Context context = Utils.getApp();
        // Filled in place. If any step in the try block throws, the keys already put stay, the
        // rest are skipped, and the caller headers below are still merged.
        JSONObject reqParam = new JSONObject();
        // With no application context none of the common parameters are added, and the header
        // carries only the caller entries.
        if (context != null) {
            try {
                // One timestamp feeds both its own field and the sign call further down, so the
                // signature and the sent time always match.
                long times = System.currentTimeMillis();
                String key = StringDecoder.decode("");
                // requireNonNull throws if the config singleton is absent, and the catch below
                // then stops filling the common parameters at this point.
                Objects.requireNonNull(RequestConfig.getInstance());
                reqParam.put(key, "");
                key = StringDecoder.decode("");
                Objects.requireNonNull(RequestConfig.getInstance());
                reqParam.put(key, "");
                reqParam.put(StringDecoder.decode(""), AesCipher.getInstance().encrypt(DeviceIdProvider.getDeviceId(context), StringDecoder.decode("")));
                reqParam.put(StringDecoder.decode(""), times);
                key = StringDecoder.decode("");
                Objects.requireNonNull(RequestConfig.getInstance());
                // The signature is computed from the device id and the same timestamp taken above.
                reqParam.put(key, AdLoaderFactory.sign("", DeviceIdProvider.getDeviceId(context), times, StringDecoder.decode("")));

                reqParam.put(StringDecoder.decode(""), StringDecoder.decode(""));
                reqParam.put(StringDecoder.decode(""), StringDecoder.decode(""));
                key = StringDecoder.decode("");
                Objects.requireNonNull(RequestConfig.getInstance());
                reqParam.put(key, "");
                key = StringDecoder.decode("");
                Objects.requireNonNull(RequestConfig.getInstance());
                reqParam.put(key, 0);
                reqParam.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                reqParam.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                reqParam.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
                reqParam.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
                reqParam.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                reqParam.put(StringDecoder.decode(""), StatusBarSettings.getSettingValue());
                reqParam.put(StringDecoder.decode(""), StatusBarSettings.getSettingValue());
                reqParam.put(StringDecoder.decode(""), Build.MODEL);
                reqParam.put(StringDecoder.decode(""), Build.BRAND);
                reqParam.put(StringDecoder.decode(""), SettingsFlags.getPrefString());
                reqParam.put(StringDecoder.decode(""), ChannelUtil.getChannel(context));
                reqParam.put(StringDecoder.decode(""), ChannelUtil.getChannel(context));
                reqParam.put(StringDecoder.decode(""), Build.MODEL);
                reqParam.put(StringDecoder.decode(""), StringDecoder.decode(""));
                reqParam.put(StringDecoder.decode(""), TextUtils.isEmpty(null) ? "" : null);
                reqParam.put(StringDecoder.decode(""), TextUtils.isEmpty(null) ? "" : null);
                key = StringDecoder.decode("");
                AesCipher aesCipher = AesCipher.getInstance();
                Objects.requireNonNull(RequestConfig.getInstance());
                reqParam.put(key, aesCipher.encrypt("", StringDecoder.decode("")));
                reqParam.put(StringDecoder.decode(""), StatusBarSettings.getSetting(context));
                reqParam.put(StringDecoder.decode(""), AdLoaderFactory.getDeviceInfo());
                reqParam.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() + StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
                reqParam.put(StringDecoder.decode(""), context.getPackageName());

                key = StringDecoder.decode("");
                Objects.requireNonNull(RequestConfig.getInstance());
                reqParam.put(key, "");
                key = StringDecoder.decode("");
                Objects.requireNonNull(RequestConfig.getInstance());
                reqParam.put(key, "");
                key = StringDecoder.decode("");
                Objects.requireNonNull(RequestConfig.getInstance());
                reqParam.put(key, 0);
                reqParam.put(StringDecoder.decode(""), ChannelUtil.getChannelCode(context));

                String token = StatusBarSettings.getToken(context);

                // The token field is sent only when a non-empty token is stored, and then only in
                // encrypted form.
                if (!TextUtils.isEmpty(token)) {
                    reqParam.put(StringDecoder.decode(""), AesCipher.getInstance().encrypt(token, StringDecoder.decode("")));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //不通公参的数据再次的处理
        if (headers != null) {
            // JSONObject.put replaces existing keys, so a caller entry with the same name as a
            // common parameter overrides it.
            for (String key : headers.keySet()) {
                try {
                    reqParam.put(key, headers.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        HashMap<String, String> requestHeader = new HashMap<>();
        String mediumStr = reqParam.toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The whole JSON text travels as one header value, so the returned map has exactly one
        // entry however many parameters were gathered.
        requestHeader.put(StringDecoder.decode(""), mediumStr);
        return requestHeader;
    }


}
