/*
 * Shows a network error's message as a single toast. A null context or error, or an empty message,
 * shows nothing.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * 网络错误的统一提示
 */
public class NetErrorHandler {

    public static void handleNetError(Context context, VolleyError error) {
        if (context == null || error == null) {
            return;
        }
        String message = error.getMessage();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showSingleToast(context, message);
        }
    }
}
