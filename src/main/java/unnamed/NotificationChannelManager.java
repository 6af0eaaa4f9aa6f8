/*
 * Lazily created singleton that holds the NotificationManager and posts notifications. On Android
 * 8.0 and later, it first makes sure the channel described by a CompositeKey exists. createChannel
 * builds that channel from the key's id, name, importance mode and lockscreen flags, and applies
 * silent or audible settings through configureChannelSound. An existing channel is registered
 * again only when mustCreate is true.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class NotificationChannelManager {

    public volatile static NotificationChannelManager instance;
    public final NotificationManager notificationManager;

    public NotificationChannelManager(Context context) {
        // The service lookup result is cast to NotificationManager. createChannel returns early if
        // it is null.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
    }

    /**
     * Double-checked locking on the volatile field creates a single instance. Only the first
     * caller's context is used.
     */
    public static NotificationChannelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationChannelManager.class) {
                if (instance == null) {
                    instance = new NotificationChannelManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * When z is true, the channel is silent: no sound, a zero vibration pattern, and lights and
     * vibration off. When z is false, it uses the default notification sound with lights and
     * vibration on. Below Android 8.0 this does nothing.
     */
    public final void configureChannelSound(boolean z, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (z) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{0});
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[]{});
            }
            boolean z2 = !z;
            notificationChannel.enableLights(z2);
            notificationChannel.enableVibration(z2);
        }
    }

    public void notifyChannel(String str, int i, CompositeKey channelId, Notification.Builder builder, boolean z, boolean z2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelId, z, z2);
            builder.setChannelId(channelId.first);
        }
        // Below Android 8.0, the notification is posted with no channel id.
        notificationManager.notify(str, i, builder.build());
    }

    public void createChannel(CompositeKey channelId, boolean mustCreate, boolean z2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return;
            }
            String channelId1 = channelId.first;
            String channelName = channelId.second;
            // An existing channel is left as it is unless mustCreate asks for it to be registered
            // again.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId1);
            if (notificationChannel == null) {
                NotificationChannel notificationChannel2 = new NotificationChannel(channelId1, channelName, channelId.mode);
                notificationChannel2.setLockscreenVisibility(channelId.flags);
                configureChannelSound(z2, notificationChannel2);
                notificationManager.createNotificationChannel(notificationChannel2);
            } else if (mustCreate) {
                NotificationChannel notificationChannel3 = new NotificationChannel(channelId1, channelName, channelId.mode);
                notificationChannel.setLockscreenVisibility(channelId.flags);
                configureChannelSound(z2, notificationChannel3);
                notificationManager.createNotificationChannel(notificationChannel3);
            }
        }
    }
}
