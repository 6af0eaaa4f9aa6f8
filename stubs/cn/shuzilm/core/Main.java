// Stand-in for the Shumeng device-id SDK (cn.shuzilm.core.Main, not served; its native library and
// server can't be had). Plain stand-in: the device id is one random id made on first use and kept in
// the app's preferences, so it stays the same for the install; it is handed to the listener from a
// worker thread, as the SDK does.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {
    private static final Map<String, String> config = new HashMap<>();
    private static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    private static synchronized String deviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("shuzilm_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("id", id).apply();
        }
        return id;
    }

    private static void answer(Context context, Listener listener) {
        new Thread(() -> listener.handler(deviceId(context)), "shuzilm").start();
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(context, listener);
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        answer(context, listener);
    }
}
