/*
 * Device and environment probes: network state, Android ID, user agents, install time, global
 * developer settings and SIM readiness. Methods without a Context parameter get one from the
 * IModuleSceneAdService found through ModuleService. Those methods therefore depend on that
 * service being registered and initialised.
 */
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * 设备信息
 */
public class Machine {

    private static Context appContext() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        // Null when the service cannot be resolved or has no context yet.
        return service != null ? service.getApplicationContext() : null;
    }

    public static boolean isNetworkOK(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceAndroidId(Context context) {
        String id = getAndroidId(context);
        // The same as getAndroidId, but maps null, including a failed lookup, to an empty string.
        return id == null ? "" : id;
    }

    public static String getUserAgentWeb() {
        try {
            // Any exception falls back to the http.agent system property.
            return WebSettings.getDefaultUserAgent(appContext());
        } catch (Exception e) {
            return getUserAgentHttp();
        }
    }

    public static String getUserAgentHttp() {
        return System.getProperty("http.agent");
    }

    public static long getInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            // Gives 0 when the package info cannot be read.
            return 0;
        }
    }

    public static boolean isOpenDevelopmentSettings(Context context) {
        // Each Settings.Global flag here defaults to 0 when unset, so a missing setting reads as
        // off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isOpenUsbDebug(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean isOpenHwShare(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "huawei_share_switch", 0) != 0;
    }

    public static boolean isSimCardReady() {
        Context context = appContext();
        if (context == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Ready only when the telephony service exists and reports SIM_STATE_READY; a missing
        // context gives false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
