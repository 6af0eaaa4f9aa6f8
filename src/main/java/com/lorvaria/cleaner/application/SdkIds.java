/*
 * Each getter reads the setting again on every call. The system property comes first, and the
 * environment variable is used when the property is null or empty. The chosen setting is then
 * split on commas and the part at a fixed index is taken.
 */
package com.lorvaria.cleaner.application;

import android.text.TextUtils;

/**
 * The product id, channel and WeChat app id that the app starts the ad SDK with and that its own
 * requests carry. One setting gives them: the system property {@value #PROPERTY} (or the environment
 * variable {@value #ENV}) as "productId,channel,wxAppId"; a part left out keeps its default.
 */
public final class SdkIds {
    public static final String PROPERTY = "cleaner.sdk.ids";
    public static final String ENV = "CLEANER_SDK_IDS";
    public static final String[] DEFAULTS = {"YOUR_PRD_ID", "YOUR_CHANNEL", "YOUR_WX_APP_ID"};

    private SdkIds() {
    }

    public static String productId() {
        return part(0);
    }

    public static String channel() {
        return part(1);
    }

    public static String wxAppId() {
        return part(2);
    }

    private static String part(int index) {
        String setting = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(setting)) {
            setting = System.getenv(ENV);
        }
        // The -1 limit keeps trailing empty parts, so "p,," yields three parts, not one.
        String[] parts = setting == null ? new String[0] : setting.split(",", -1);
        // Example: "p1, ,w9" gives productId p1, the default channel (that part is blank after
        // trim) and wxAppId w9. "p1" alone gives defaults for the other two.
        return index < parts.length && !parts[index].trim().isEmpty() ? parts[index].trim() : DEFAULTS[index];
    }
}
