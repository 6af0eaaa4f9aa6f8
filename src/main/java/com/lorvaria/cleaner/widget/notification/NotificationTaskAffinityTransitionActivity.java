/*
 * Trampoline activity launched by a notification button. It reads the button id extra, acts on it
 * and finishes in every case. For id 1 it switches the flashlight on, shows a second notification
 * through the NewNotificationManager singleton and fills a JSON object with a state and a button
 * name.
 */
package com.lorvaria.cleaner.widget.notification;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;
import unnamed.StringDecoder;

/**
 * 通知栏按钮的点击事件处理
 */
public class NotificationTaskAffinityTransitionActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is absent, which matches no case and only finishes.
        int buttonId = getIntent().getIntExtra(StringDecoder.decode(""), -1);

        switch (buttonId) {
            case 1:
                String tag = NewNotificationManager.TAG;
                NewNotificationManager manager = NewNotificationManager.SingletonHolder.INSTANCE;
                // Throws NullPointerException if the singleton's notificationManager is null,
                // before the flashlight is touched.
                Objects.requireNonNull(manager.notificationManager);
                //开启手电筒
                CommonUtils.setFlashlight(true);
                manager.showSecondNotification();
                String activityState = StringDecoder.decode("");
                String buttonName = StringDecoder.decode("");
                JSONObject offer_info = new JSONObject();
                try {
                    offer_info.put("activity_state", activityState);
                    offer_info.put("button_name", buttonName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // Reached by every branch, so the activity never stays on screen.
        finish();
    }

}
