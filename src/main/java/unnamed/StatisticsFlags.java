/*
 * An install goes to group A when its device id is null or hashes to an even number, and to group
 * B otherwise.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/** The statistics A/B split: each install falls in group A or B by its device id. */
public final class StatisticsFlags {
    private StatisticsFlags() {
    }

    public static boolean isGroupA() {
        String deviceId = DeviceIdProvider.getDeviceId(Utils.getApp());
        return deviceId == null || (deviceId.hashCode() & 1) == 0;
    }
}
