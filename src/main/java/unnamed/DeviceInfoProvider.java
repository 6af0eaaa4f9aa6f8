/*
 * Two lines: brand and model, then "Android", the release and the API level in parentheses, for
 * example "Android 11 (30)".
 */
package unnamed;

import android.os.Build;

public final class DeviceInfoProvider {
    /**
     * 品牌、型号与系统版本
     */
    public static String getDeviceSummary() {
        return Build.BRAND + " " + Build.MODEL + "\nAndroid " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }
}
