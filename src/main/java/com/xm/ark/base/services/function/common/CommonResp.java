/*
 * A code and message pair fixed at construction, with no setters; function callbacks receive it on
 * failure.
 */
package com.xm.ark.base.services.function.common;

import com.android.volley.VolleyError;
import com.xm.ark.base.net.QuavafenServerError;

/**
 * 功能接口的结果：状态码与消息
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
     * 网络错误转成结果：服务端业务错误带其状态码，其他为 -1
     */
    public static CommonResp dealByVolleyError(VolleyError error) {
        if (error instanceof QuavafenServerError) {
            return new CommonResp(((QuavafenServerError) error).getErrorCode(), error.getMessage());
        }
        // Any other error, including a plain network failure, gets code -1. A null error also
        // gives -1, with a null message, instead of throwing.
        return new CommonResp(-1, error != null ? error.getMessage() : null);
    }
}
