/*
 * Builds activity PendingIntents for widget taps, either for the app's launch intent or for a
 * named activity in this package. Both methods pick request code 2 or 3 from the IntentType
 * string, so the two types keep separate PendingIntents. FLAG_UPDATE_CURRENT updates an existing
 * PendingIntent's extras in place rather than creating a new one.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.StringDecoder;

/**
 * 桌面控件pendingIntent封装层，用于桌面空白控件的点击事件跳转
 */

public class WidgetPendingIntentUtil {

    public static PendingIntent createLaunchPendingIntent(Context context, @IntentType String paramType) {
        // Requires the package to have a launcher activity; otherwise getLaunchIntentForPackage
        // returns null and setFlags cannot be called on it.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addCategory(StringDecoder.decode(""));
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        int requestCode;
        // A paramType equal to the compared constant gets 2; any other value, null included, gets
        // 3.
        if (StringDecoder.decode("").equals(paramType)) {
            requestCode = 2;
        } else {
            requestCode = 3;
        }
        return PendingIntent.getActivity(context, requestCode, launchIntent, flag);
    }

    public static PendingIntent createComponentPendingIntent(Context context, @IntentType String paramType, String targetActivity) {
        Intent launchIntent = new Intent();
        // The package comes from context, so targetActivity must be a fully qualified activity
        // class name in this app.
        ComponentName componentName = new ComponentName(context, targetActivity);
        launchIntent.setComponent(componentName);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        int requestCode;
        if (StringDecoder.decode("").equals(paramType)) {
            requestCode = 2;
        } else {
            requestCode = 3;
        }
        return PendingIntent.getActivity(context, requestCode, launchIntent, flag);
    }

    /**
     * SOURCE retention keeps the annotation for compile-time checks only; it is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntentType {
        String type3X1 = StringDecoder.decode("");
        String type1X1 = StringDecoder.decode("");
    }
}
