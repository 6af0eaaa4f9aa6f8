/*
 * Pairs an int status code with a message, and turns a Volley error into that shape for error
 * listeners.
 */
package com.xm.ark.support.functions.common;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * 通用返回：状态码与信息
 */
public class CommonResp {
    private int code;
    private String message;

    public CommonResp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null error gives code -1 and a null message; an error without a network response keeps its
     * message but also gets -1; otherwise the HTTP status is used, e.g. 404.
     */
    public static CommonResp dealByVolleyError(VolleyError error) {
        if (error == null) {
            return new CommonResp(-1, null);
        }
        NetworkResponse response = error.networkResponse;
        return new CommonResp(response != null ? response.statusCode : -1, error.getMessage());
    }
}
