// Stand-in for the Alipay SDK's account authorization (com.alipay.sdk.app.OpenAuthTask, not served; it
// needs the Alipay app and Alipay's servers). Plain stand-in for a sign-in service: no Alipay account is
// ever authorized, so every authorization is answered as refused (a code other than OK, no bundle).
// Only the members the SDK calls; the real task also takes the app's return scheme and the authorization
// address with the Alipay app id, which the SDK holds nowhere.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

public class OpenAuthTask {
    public static final int OK = 9000;
    private static final int REFUSED = 4000;

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(Callback callback) {
        // Answered synchronously inside execute; the real task answers later, after Alipay
        // returns.
        callback.onResult(REFUSED, "no Alipay account authorized", null);
    }
}
