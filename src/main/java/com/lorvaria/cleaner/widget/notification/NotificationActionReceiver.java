/*
 * Handles taps on notification buttons. It records a tracking event, stops an ordered broadcast
 * from reaching later receivers, reads three int extras and collapses the status bar panel. It
 * then branches on the button-config extra: value 2 goes to handleSecondaryAction and any other
 * value goes to handleDefaultAction.
 */
package com.lorvaria.cleaner.widget.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Method;

import unnamed.ConfigConstants;
import unnamed.EventTracker3;
import unnamed.StringDecoder;

/**
 * 通知栏按钮的点击处理事件
 */
public class NotificationActionReceiver extends BroadcastReceiver {


    public static final int NONE_ACTION = 0;

    static {
        StringDecoder.decode("");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String page = StringDecoder.decode("");
        String action = StringDecoder.decode("");
        EventTracker3.track(page, action);

        // The guard is needed because aborting only applies to ordered broadcasts.
        if(isOrderedBroadcast()){
            abortBroadcast();
        }
         // Missing extras fall back to -1, 1 and 1 respectively.
         int identity = intent.getIntExtra(StringDecoder.decode(""), -1);
         int buttonID = intent.getIntExtra(StringDecoder.decode(""), 1);
        int buttonConfigAction = intent.getIntExtra(StringDecoder.decode(""), 1);
        int mode = ConfigConstants.mode;

        //此功能点击时手动关闭系统通知栏
        Object statusService = context.getSystemService("statusbar");
        // StatusBarManager.collapsePanels is not public API, so it is reached by reflection. Any
        // failure (missing class, missing method, access denied) is printed and swallowed, so the
        // action switch below still runs.
        if (null != statusService) {
            try {
                Class statusBar = Class.forName("android.app.StatusBarManager");
                Method method = statusBar.getMethod("collapsePanels");
                method.setAccessible(true);
                method.invoke(statusService);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When the extra is absent it defaults to 1, which lands in the default branch.
        switch (buttonConfigAction){
            case 2:
                handleSecondaryAction();
                break;
            default:
                handleDefaultAction();
        }
    }


    public final void handleDefaultAction() {

    }

    public final void handleSecondaryAction(){
    }
}
