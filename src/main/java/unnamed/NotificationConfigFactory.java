/*
 * Builds the default settings for file-download notifications: a fixed channel id and name, the
 * system down-arrow icon, the ongoing flag set, and no intent.
 */
package unnamed;

public class NotificationConfigFactory {


    /**
     * 创建一个默认的
     */
    public final NotificationConfig createNotificationConfig() {

        NotificationConfig config = new NotificationConfig(null);
        config.channelId = "filedownloader_channel";
        config.channelName = "Filedownloader";
        config.iconRes = android.R.drawable.arrow_down_float;
        config.ongoing = true;
        config.intent = null;
        return config;
    }
}
