/*
 * Keeps the device id under one key in the scenesdk_debug SPUtils store, the same store DebugPrefs
 * uses.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 调试页设置的设备 id
 */
public final class DeviceIdHolder {
    private static final String KEY = "debug_device_id";

    public static void setDeviceId(String deviceId) {
        SPUtils.getInstance("scenesdk_debug").put(KEY, deviceId);
    }

    public static String getDeviceId() {
        // Returns null when no id has been set.
        return SPUtils.getInstance("scenesdk_debug").getString(KEY, null);
    }
}
