/*
 * Always builds toasts on the application context, so the toast holds the application context
 * rather than any Activity passed in.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具，showSingleToast 保证同一时间只显示一条
 */
public class ToastUtils {

    private static Toast singleToast;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context.getApplicationContext(), resId, duration);
    }

    public static void showSingleToast(Context context, String text) {
        showSingleToast(context, text, false);
    }

    public static void showSingleToast(Context context, String text, boolean isLong) {
        if (context == null) {
            return;
        }
        // Cancelling the previous toast first makes a quick second call replace the message
        // instead of queuing behind it.
        if (singleToast != null) {
            singleToast.cancel();
        }
        singleToast = makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        singleToast.show();
    }
}
