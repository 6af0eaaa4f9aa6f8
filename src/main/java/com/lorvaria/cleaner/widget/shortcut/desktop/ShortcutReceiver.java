/*
 * Handles the callback broadcast sent after a desktop shortcut is added. It reports a tracking
 * event with five string fields, then stores true under a decoded key in the MMKV store.
 */
package com.lorvaria.cleaner.widget.shortcut.desktop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventTracker2;
import unnamed.MmkvStore2;
import unnamed.StringDecoder;
import unnamed.StringHelper2;

/**
 * desc   : 添加桌面快捷方式的回调广播
 */
public class ShortcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        StringHelper2.newBuilder("").append(StringDecoder.decode("")).append(intent).toString();
        String page = StringDecoder.decode("");
        String action = StringDecoder.decode("");
        String submodel = StringDecoder.decode("");
        String source = StringDecoder.decode("");
        String position = StringDecoder.decode("");
        EventTracker2.trackEvent(
                page,
                action,
                submodel,
                source,
                position);

        String isAddDesktopIcon = StringDecoder.decode("");
        // Idempotent: repeated broadcasts write the same true value again.
        MmkvStore2.mmkv.encode(isAddDesktopIcon, true);
    }
}
