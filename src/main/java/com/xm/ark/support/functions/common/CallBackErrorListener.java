/*
 * Receives a failed call's outcome as a CommonResp holding a status code and a message.
 */
package com.xm.ark.support.functions.common;

public interface CallBackErrorListener {
    void onError(CommonResp resp);
}
