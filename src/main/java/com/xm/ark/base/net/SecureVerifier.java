/*
 * Adds the current time in milliseconds to the common request header under timestamp. A null
 * header is ignored, and a JSON error from the put is swallowed.
 */
package com.xm.ark.base.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给请求头补上请求时间
 */
public class SecureVerifier {

    public static void SecureVerifyAdHead(JSONObject head) {
        if (head == null) {
            return;
        }
        try {
            head.put(NetSeverUtils.KEY_TIMESTAMP, System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
    }
}
