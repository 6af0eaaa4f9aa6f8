/*
 * Runs two independent once-per-day checks, each remembered by storing today's date string under
 * its own MMKV key. The check keyed by LAST_NOTIFICATION_TIME records the date only when
 * notifications are enabled and, on Android O and later, the NewNotificationManager channel is not
 * IMPORTANCE_NONE. The check keyed by LAST_WALLPAPER_TIME reports setup state and records its date
 * when Checks.isValid passes for the app context.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.widget.notification.NewNotificationManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每日一次：通知权限开启时记录通知时间；满足条件时上报壁纸状态并记录时间
 */
public final class DailyReminderTask implements Runnable {

    //单例
    public static final DailyReminderTask INSTANCE = new DailyReminderTask();

    /**
     * 任务执行
     */
    @Override
    public final void run() {
        autoRefreshPush();
    }

    private void autoRefreshPush() {
        String lastRefreshDate = MmkvStore2.getStringOr("LAST_NOTIFICATION_TIME", null);

        // 今日尚未记录时才处理
        if (lastRefreshDate == null || !lastRefreshDate.equals(CommonUtils.getTodayDate())) {
            Context context = CommonApp.getInstance().appContext;
            String channelId = NewNotificationManager.channelId;

            boolean isNotificationEnabled = CommonUtils.areNotificationsEnabled2(context);
            // The app-wide switch can be on while this channel is blocked, so on O and later an
            // importance of IMPORTANCE_NONE overrides it.
            if (isNotificationEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    isNotificationEnabled = false;
                }
            }

            // The date is stored only in this branch, so while notifications are off the check
            // repeats on every run; a JSONException from put is printed and the date is still
            // stored.
            if (isNotificationEnabled) {
                String activityState = StringDecoder.decode("");
                JSONObject object = new JSONObject();
                try {
                    object.put("activity_state", activityState);
                    object.put("button_name", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 更新最后刷新时间
                MmkvStore2.kv.encode("LAST_NOTIFICATION_TIME", CommonUtils.getTodayDate());
            }
        }

        lastRefreshDate = MmkvStore2.getStringOr("LAST_WALLPAPER_TIME", null);
        // Independent of the notification block: it runs even when that block stored nothing.
        if ((lastRefreshDate == null || !lastRefreshDate.equals(CommonUtils.getTodayDate()))
                && Checks.isValid(CommonApp.getInstance().appContext)) {
            //发送设置状态
            StatEventReporter.reportSetupState(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            MmkvStore2.kv.encode("LAST_WALLPAPER_TIME", CommonUtils.getTodayDate());
        }
    }
}
