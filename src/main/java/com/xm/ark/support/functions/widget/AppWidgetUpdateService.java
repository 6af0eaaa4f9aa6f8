/*
 * Service that handles widget click extras and can keep NewAppWidget refreshed. onStartCommand
 * reads the type extra and records a statistics pair for a 1x1 or a 3x1 click. Its handler, once
 * given message 1, refreshes the widget and re-posts the same message every 3 seconds. onDestroy
 * removes pending messages, which ends that loop.
 */
package com.xm.ark.support.functions.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import unnamed.AdSdkManager;
import unnamed.StringDecoder;
import unnamed.UroiStatsManager;

public class AppWidgetUpdateService extends Service {
    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public static final String EXTRA_TARGET_ACTIVITY_FULL_NAME = StringDecoder.decode("");
    public static final String EXTRA_START_DEFAULT_LAUNCH_ACTIVITY = StringDecoder.decode("");

    public static final String TYPE_3X1_CLICK = StringDecoder.decode("");
    public static final String TYPE_1X1_CLICK = StringDecoder.decode("");

    /**
     * The no-argument Handler binds to the looper of the thread creating the service, which is the
     * main thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                NewAppWidget.updateWidget(AppWidgetUpdateService.this, null, -999);
                // Re-posting message 1 after 3000 ms keeps the refresh loop running until
                // removeMessages(1) is called.
                sendEmptyMessageDelayed(1, 3000);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String tag = NewAppWidget.TAG;
        StringDecoder.decode("");
        // Drops the queued refresh so the handler stops updating the widget after the service is
        // gone.
        handler.removeMessages(1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = NewAppWidget.TAG;
        StringDecoder.decode("");
        // the intent is null when a sticky service is restarted by the system
        Bundle extras = intent != null ? intent.getExtras() : null;
        // With no extras, or after a sticky restart with a null intent, no click is handled.
        if (extras != null) {
            String type = extras.getString(EXTRA_TYPE);
            String extraFullName = extras.getString(EXTRA_TARGET_ACTIVITY_FULL_NAME);
            boolean extraStartDefault = extras.getBoolean(EXTRA_START_DEFAULT_LAUNCH_ACTIVITY, false);
            // The constant is on the left so that a null type compares false instead of throwing.
            if (TYPE_1X1_CLICK.equals(type)) {
                handleType1x1Click();
            } else if (TYPE_3X1_CLICK.equals(type)) {
                handleType3x1Click();
            }

        }
        // Keeps the default Service return value, which makes the service sticky on current
        // platform versions.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 1x1 点击事件
     */
    public final void handleType1x1Click() {
        // Records the click statistics pair; the isDebug result below is not used.
        UroiStatsManager.getInstance(this).trackPair(StringDecoder.decode(""), StringDecoder.decode(""));
        String tag = NewAppWidget.TAG;
        StringDecoder.decode("");
        AdSdkManager.isDebug();
    }

    /**
     * 3x1 点击事件
     */
    public final void handleType3x1Click() {
        // Same flow as the 1x1 handler, with its own statistics pair.
        UroiStatsManager.getInstance(this).trackPair(StringDecoder.decode(""), StringDecoder.decode(""));
        String tag = NewAppWidget.TAG;
        StringDecoder.decode("");
        AdSdkManager.isDebug();
    }
}
