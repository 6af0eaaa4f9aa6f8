package unnamed;

import android.content.Context;

/** Screen density and network type of the request headers. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static int getDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getNetworkType(Context context) {
        return DimensionParser.getNetworkType();
    }
}
