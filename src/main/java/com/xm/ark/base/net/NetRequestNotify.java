/*
 * Helpers that forward a result or a failure message to an ICommonRequestListener and do nothing
 * when the listener is null, so callers need no null check.
 */
package com.xm.ark.base.net;

/**
 * 通知 ICommonRequestListener 的工具（监听为空时忽略）
 */
public class NetRequestNotify {

    public static <T> void success(ICommonRequestListener<T> listener, T result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    public static void error(ICommonRequestListener<?> listener, String msg) {
        if (listener != null) {
            listener.onFail(msg);
        }
    }
}
