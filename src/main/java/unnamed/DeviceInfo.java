/*
 * Static helpers that read device details: a WebView user-agent string, the status bar height,
 * manufacturer and model, a telephony device id, whether a network is connected, and a
 * language_country tag. The user agent and device id are kept in public static fields after
 * lookup, so later calls return the stored value without querying the platform again. The user
 * agent is stored only once it is non-empty, and the device id only once it is non-null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.lorvaria.base.utils.LogUtils;
import com.xm.ark.utils.StatusBarUtil;

import java.util.Locale;

public class DeviceInfo {

    public static String userAgent;
    public static String cachedDeviceId;

    /**
     * A WebView is created only when nothing usable is stored and the caller is on the main
     * thread; from any other thread the stored value, possibly null or empty, is returned as is.
     */
    public static String getUserAgent(Context context) {
        if (TextUtils.isEmpty(userAgent) && Looper.getMainLooper() == Looper.myLooper()) {
            try {
                // A throwaway WebView is built just to read its default settings string; on
                // failure the field keeps its previous value.
                userAgent = new WebView(context).getSettings().getUserAgentString();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userAgent;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context.getResources());
    }

    /**
     * For example, manufacturer "Acme" and model "X1" give "Acme X1".
     */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @SuppressLint({"HardwareIds"})
    public static String getDeviceId(Context context) {
        // Null means not yet resolved; an empty string counts as resolved and is returned straight
        // away.
        if (cachedDeviceId != null) {
            LogUtils.log("Kai", StringHelper2.newBuilderWith("getDeviceId from cache : ").append(cachedDeviceId).toString());
            return cachedDeviceId;
        }
        String deviceId = null;
        // On API 29 and above an empty string is stored, so later calls hit the cache and never
        // retry.
        if (Build.VERSION.SDK_INT >= 29) {
            deviceId = "";
            LogUtils.log("Kai", "getDeviceId fail android version >= 29");
        } else if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
            TelephonyManager manager = (TelephonyManager)context.getSystemService("phone");
            // getImei is used from API 26, getDeviceId below it.
            deviceId = Build.VERSION.SDK_INT >= 26 ? manager.getImei() : manager.getDeviceId();
            if (deviceId == null) {
                // The assignment after the branches replaces this with the null result, so a null
                // id is not cached and the next call queries again.
                cachedDeviceId = "";
                LogUtils.log("Kai", "getDeviceId success but empty");
            } else {
                LogUtils.log("Kai", StringHelper2.concatPair("getDeviceId success ", deviceId));
            }
        } else {
            // With no permission the id stays null, so nothing is cached and the next call checks
            // the permission again.
            LogUtils.log("Kai", "getDeviceId fail has no permission");
        }
        cachedDeviceId = deviceId;
        return deviceId;
    }

    /**
     * Returns false for a null context, a missing connectivity service, no active network, or a
     * network that is not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager connectivity = (ConnectivityManager)context.getApplicationContext().getSystemService("connectivity");
                if (connectivity != null) {
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        result = true;
                    }
                }
            }
            catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Builds a lowercase "language_country" tag, preferring the SIM country. For example, language
     * "en" with SIM ISO "US" gives "en_us".
     */
    public static String getCountryCode(Context context) {
        final Locale l = Locale.getDefault();
        String tag = null;
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService("phone");
            if (tm != null) {
                tag = tm.getSimCountryIso();
                // Only a non-empty SIM value is reformatted; an empty one falls through to the
                // locale.
                if (tag != null && !tag.equals("")) {
                    tag = String.format("%s_%s", l.getLanguage().toLowerCase(), tag.toLowerCase());
                }
            }
        }
        catch (Throwable ignored) {

        }

        // Used when the SIM country is missing or empty or telephony threw; for locale en-GB this
        // gives "en_gb", and a locale with no country gives "en_".
        if (tag == null || tag.equals("")) {
            tag = String.format("%s_%s", l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
        }

        if (tag == null) {
            return "error";
        }
        return tag;
    }
}
