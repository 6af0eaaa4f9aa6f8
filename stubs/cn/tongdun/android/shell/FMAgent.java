// Stand-in for the Tongdun anti-fraud SDK's FMAgent (cn.tongdun.android.shell, not served; its
// native library and server can't be had). Plain stand-in: the "black box" device fingerprint is
// one random token made on first use and kept in the app's preferences; init hands it to the
// option's callback from a worker thread, onEvent returns it.
package cn.tongdun.android.shell;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FMAgent {

    public static void init(Context context, TDOption option) {
        if (option != null && option.callback != null) {
            new Thread(() -> option.callback.onEvent(onEvent(context)), "tongdun").start();
        }
    }

    public static synchronized String onEvent(Context context) {
        SharedPreferences sp = context.getSharedPreferences("tongdun_stand_in", Context.MODE_PRIVATE);
        String blackBox = sp.getString("black_box", null);
        if (blackBox == null) {
            blackBox = Base64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            sp.edit().putString("black_box", blackBox).apply();
        }
        return blackBox;
    }
}
