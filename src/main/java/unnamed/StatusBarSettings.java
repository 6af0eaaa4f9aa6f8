/*
 * Reads Android system properties by reflection on android.os.SystemProperties. It also supplies
 * the request header values: the OS release, the user agent from DeviceInfo, and the access token
 * from the account service found through ARouter.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.router.account.IAccountService;

import java.lang.reflect.Method;

/**
 * The system properties that tell the vendor's system apart, read by StatusBarLifecycleCallbacks to
 * choose how the web pages' status bar gets dark icons; and the device and user values of the request
 * headers (ApiJsonRequest): system version, user agent, access token.
 */
public final class StatusBarSettings {

    /**
     * Property names meant for getSetting(key, defaultValue). Each letter groups the keys that are
     * checked together.
     */
    public static final String keyA1 = "ro.miui.ui.version.code";
    public static final String keyA2 = "ro.miui.ui.version.name";
    public static final String keyA3 = "ro.miui.internal.storage";
    public static final String keyB1 = "ro.build.version.emui";
    public static final String keyB2 = "ro.build.hw_emui_api_level";
    public static final String keyB3 = "ro.confg.hw_systemversion";
    public static final String keyC1 = "ro.build.display.id";
    public static final String keyC2 = "ro.flyme.published";
    public static final String keyC3 = "ro.meizu.setupwizard.flyme";
    public static final String keyC4 = "ro.flyme.version.id";
    public static final String keyD1 = "ro.build.version.opporom";
    public static final String keyD2 = "ro.rom.different.version";
    public static final String keyD3 = "ro.vivo.os.version";
    /** What keyC1 holds on that vendor's system. */
    public static final String markerText = "Flyme";

    private StatusBarSettings() {
    }

    /**
     * Build.VERSION.RELEASE is the user-visible Android version string, such as 8.1.0 or 13.
     */
    public static String getSettingValue() {
        return Build.VERSION.RELEASE;
    }

    /**
     * This overload shares its name with the property reader but only returns DeviceInfo's user
     * agent for the context.
     */
    public static String getSetting(Context context) {
        return DeviceInfo.getUserAgent(context);
    }

    /**
     * The service is looked up by its router path. When navigation finds nothing and returns null,
     * the token is null rather than an exception.
     */
    public static String getToken(Context context) {
        IAccountService service = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        return service == null ? null : service.getAccessToken();
    }

    /** The system property [key], or [defaultValue] when it can't be read. */
    public static String getSetting(String key, String defaultValue) {
        // SystemProperties is not in the public SDK, so it is reached by reflection. Any failure,
        // such as a missing class, denied access or a wrong return type, falls back to
        // defaultValue.
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            // get(key, def) itself returns def when the property is unset or empty, so both cases
            // give the caller's default.
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
