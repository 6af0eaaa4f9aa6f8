/*
 * Holds constants and static switches. getBaseUrl works out the H5 base address each time it is
 * called, while customerServiceUrl and DEFAULT_SCENE take it once, when the class loads.
 */
package unnamed;

import android.text.TextUtils;

/** The app's ad and membership switches, MMKV keys of the home figures, and the address of its H5 pages. */
public final class AdFlags {
    /** System property, then environment variable, that point the H5 pages at a server. */
    public static final String BASE_URL_PROPERTY = "cleaner.h5.server";
    /**
     * Read only when the system property is blank.
     */
    public static final String BASE_URL_ENV = "CLEANER_H5_SERVER";
    public static final String DEFAULT_BASE_URL = "http://localhost:8691/";

    // MMKV keys of the sizes the home page shows.
    public static final String KEY_SIZE_VALUE = "KEY_SIZE_VALUE";
    public static final String KEY_SIZE_UNIT = "KEY_SIZE_UNIT";
    public static final String KEY_JUNK_SIZE_NUMBER = "KEY_JUNK_SIZE_NUMBER";
    public static final String KEY_JUNK_SIZE_UNIT = "KEY_JUNK_SIZE_UNIT";
    public static final String KEY_ENTER_BTN_SWITCH_FLAG = "KEY_ENTER_BTN_SWITCH_FLAG";
    public static final String KEY_DIALOG_SHOWN = "KEY_DIALOG_SHOWN";

    /** Whether the user is a member, as the membership query last answered. */
    public static volatile boolean isVip;
    /** Whether the splash ad's outcome has been handled. */
    public static volatile boolean adShowHandled;

    // Switches of "members see no ads": each page checks its own with the app service.
    public static boolean hideAdsForVip = true;
    /**
     * All these switches stay true until something sets them.
     */
    public static boolean isAdEnabled = true;
    public static boolean adEnabled = true;
    public static boolean rewardEnabled = true;
    public static boolean skipAdEnabled = true;
    public static boolean adBlockEnabled = true;
    public static boolean restrictAds = true;
    public static boolean switchOn = true;
    public static boolean enabled = true;
    /** Hides the home page's one-cent membership button. */
    public static boolean hideZfbVip = false;

    /**
     * No instances are made; every member is static.
     */
    private AdFlags() {
    }

    /** Base address of the app's H5 pages, ending in "/". */
    public static String getBaseUrl() {
        // A blank system property falls through to the environment variable, and a blank variable
        // to DEFAULT_BASE_URL, so the result is never empty.
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = System.getenv(BASE_URL_ENV);
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        // Only a missing trailing slash is added: "host/h5" becomes "host/h5/", and "host/h5/"
        // stays as it is.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Position of the function pages' scan (full-screen) ad. The code names no id for it: its load
     * fails and the page goes on to its result.
     */
    public static String scene = "";

    /**
     * Position of the junk clean's video ad on its first result. The code names no id for it
     * either: its load fails and the page goes on to its result.
     */
    public static String adPosition = "";

    /** Position of the antivirus optimise page's ad: no id either, so it goes on to its result. */
    public static String OPTIMIZE_AD_ID = "";

    /** The online customer-service page: the code names no address of its own; the H5 base address stands in. */
    public static final String customerServiceUrl = getBaseUrl();

    /** The page SceneClickListener (the Mine page's contact-service entry) opens: the customer-service page. */
    public static final String DEFAULT_SCENE = customerServiceUrl;

    /**
     * Reads the base address on every call, so, unlike customerServiceUrl, it follows a property
     * that is set after the class loads.
     */
    public static String getVipUrlPrefix() {
        return getBaseUrl();
    }
}
