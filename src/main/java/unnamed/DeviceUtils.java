/*
 * getNetworkType ignores its context argument and asks DimensionParser, which uses the SDK's
 * application context.
 */
package unnamed;

import android.content.Context;

/**
 * 公共头里的设备信息：屏幕密度和网络类型
 */
public class DeviceUtils {

    public static int getDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getNetworkType(Context context) {
        return DimensionParser.getNetworkType();
    }
}
