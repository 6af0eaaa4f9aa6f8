/*
 * Builds server addresses and the common request header, and unwraps response envelopes. Every
 * host getter resolves through getHost, and getUrl joins host, module and path. getPheadJson
 * copies the header from the registered IModuleSceneAdService for AbstractNetRequest.buildBody,
 * and parseParamJsonObject extracts the data part for EnvelopeRequest.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端地址与公共请求头。服务端地址来自设置：系统属性 {@value #HOST_PROPERTY}，
 * 其次环境变量 {@value #HOST_ENV}，都没有时为本机 {@value #DEFAULT_HOST}。
 */
public class NetSeverUtils {

    public static final String HOST_PROPERTY = "xm.ark.server";
    public static final String HOST_ENV = "XM_ARK_SERVER";
    public static final String DEFAULT_HOST = "http://localhost:8690";

    /** 响应信封：状态码、消息与数据 */
    public static final String KEY_CODE = "code";
    public static final String KEY_MSG = "msg";
    public static final String KEY_DATA = "data";
    /** 请求体里的公共请求头 */
    public static final String KEY_PHEAD = "phead";
    public static final String KEY_TIMESTAMP = "timestamp";

    public static String getHost() {
        // The system property wins over the environment variable, and an empty value counts as
        // missing.
        String host = System.getProperty(HOST_PROPERTY);
        if (TextUtils.isEmpty(host)) {
            host = System.getenv(HOST_ENV);
        }
        if (TextUtils.isEmpty(host)) {
            host = DEFAULT_HOST;
        }
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    public static String getHost3() {
        return getHost();
    }

    public static String getHostCommerceNew() {
        return getHost();
    }

    public static String getWebUrl(String path) {
        return getUrl(getHost(), null, path);
    }

    /**
     * host/funName/path，空的部分略过
     */
    public static String getUrl(String host, String funName, String path) {
        StringBuilder sb = new StringBuilder(host == null ? "" : host);
        for (String part : new String[]{funName, path}) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            // Adds a slash only after existing text, so an empty host gives a relative result such
            // as ad/list with no leading slash.
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/' && !part.startsWith("/")) {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * 公共请求头（设备、产品、渠道、版本）
     */
    public static JSONObject getPheadJson(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        JSONObject header = service != null ? service.getRequestHeader() : null;
        try {
            // Copies the service's header through its JSON text, so the timestamp that
            // SecureVerifier adds later stays out of the service's object. With no service or no
            // header, phead is an empty object.
            return header != null ? new JSONObject(header.toString()) : new JSONObject();
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * 从响应信封中取出数据部分；没有信封时原样返回
     */
    public static JSONObject parseParamJsonObject(JSONObject response) {
        if (response == null) {
            return null;
        }
        JSONObject data = response.optJSONObject(KEY_DATA);
        if (data != null) {
            return data;
        }
        // An envelope with code but no data object, because data is missing, null or an array,
        // gives an empty object. A reply without code is itself the data: {"code":200} gives {},
        // and {"a":1} gives {"a":1}.
        return response.has(KEY_CODE) ? new JSONObject() : response;
    }
}
