/*
 * Static lookups that return the channel and channel code held by AdSdkManager; neither method
 * reads its Context argument.
 */
package unnamed;

import android.content.Context;

/** The channel this install reports: the one the ad SDK was started with. */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        return AdSdkManager.getChannel();
    }

    public static String getChannelCode(Context context) {
        return AdSdkManager.getChannelCode();
    }
}
