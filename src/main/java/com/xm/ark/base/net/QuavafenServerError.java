/*
 * Volley error for a reply whose code differs from the success code. It keeps that code next to
 * the server's message, so listeners can branch on it.
 */
package com.xm.ark.base.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误（状态码不是成功码）
 */
public class QuavafenServerError extends VolleyError {

    private final int errorCode;

    public QuavafenServerError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
