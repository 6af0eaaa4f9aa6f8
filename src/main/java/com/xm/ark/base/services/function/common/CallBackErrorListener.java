/*
 * A failure callback carrying a CommonResp code and message, such as one built by
 * dealByVolleyError.
 */
package com.xm.ark.base.services.function.common;

/**
 * 功能接口的失败回调
 */
public interface CallBackErrorListener {
    void onError(CommonResp resp);
}
