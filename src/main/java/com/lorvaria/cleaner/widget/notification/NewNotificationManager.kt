/*
 * Keeps an ongoing, silent notification with a custom RemoteViews layout in the status bar, plus
 * an optional second one that opens NewJunkCleanActivity. On construction it registers two
 * broadcast receivers, builds the notification, attaches its view and creates the channel.
 * showNotification posts the notification and rebuilds it on request or after 500 posts. It also
 * tracks the first posts and refreshes two function entries at most every 6 hours. ActionReceiver
 * moves the notification to the next id at most every 10 minutes and cancels the old one. State
 * shared across these paths: builder, contentView, notifyId, currentNotifyTag and showCount.
 */
package com.lorvaria.cleaner.widget.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import unnamed.AppServiceProvider
import unnamed.CompositeKey
import unnamed.DailyReminderTask
import unnamed.EventTracker2
import unnamed.MmkvStore2
import unnamed.NotificationChannelManager
import unnamed.NotifyFuncPicker
import unnamed.SettingsFlags
import unnamed.StringDecoder
import unnamed.StringHelper2
import unnamed.TaskExecutor

class NewNotificationManager {
    /**
     * Replaced by createBuilder and given its custom view by prepareContentView, so both run
     * before any post.
     */
    var builder: Notification.Builder? = null
    /**
     * Time of the last accepted ActionReceiver broadcast, in milliseconds; 0 lets the first
     * broadcast pass the 10-minute check.
     */
    var lastShowTime: Long = 0
    /**
     * Starts at 100000 and rises by one on each accepted ActionReceiver broadcast; with
     * currentNotifyTag it identifies the posted notification.
     */
    var notifyId: Int = 100000
    /**
     * Text form of notifyId, kept in step with it by ActionReceiver.
     */
    var currentNotifyTag = defaultNotifyIdText
    var contentView: NotificationViewNew? = null
    /**
     * Posts since the last rebuild; once it exceeds 500, the next showNotification call rebuilds
     * the builder and view.
     */
    var showCount = 0
    /**
     * Both group keys come from the default id text; groupKey groups the resident notification
     * outside Xiaomi and secondaryGroupKey groups the second one.
     */
    var groupKey = StringHelper2.appendToString("", StringHelper2.newBuilderWith(defaultNotifyIdText))
    var secondaryGroupKey = StringHelper2.appendToString("", StringHelper2.newBuilderWith(defaultNotifyIdText))
    private var notifier: CompositeKey? = null
    @JvmField
    val notificationManager: NotificationManager? = NotificationChannelManager.getInstance(CommonApp.getInstance().appContext).notificationManager

    /**
     * The builder must exist before prepareContentView, which dereferences it.
     */
    init {
        CommonApp.getInstance().appContext.registerReceiver(
            RouterBroadcastReceiver(),
            IntentFilter(StringDecoder.decode(""))
        )
        CommonApp.getInstance().appContext.registerReceiver(
            ActionReceiver(),
            IntentFilter().apply {
                addAction(StringDecoder.decode(""))
            }
        )
        createBuilder()
        prepareContentView()
        NotificationChannelManager.getInstance(CommonApp.getInstance().appContext).createChannel(getNotifier(), true, true)
    }

    /**
     * A tap on the notification body sends a notifyAction broadcast instead of opening an
     * activity. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds.
     */
    fun createBuilder() {
        val it = Intent(notifyAction)
        val pendingIntent = PendingIntent.getBroadcast(
            CommonApp.getInstance().appContext,
            0,
            it,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The notification is ongoing and max priority, with a zero vibration pattern, lights off
        // and no sound, so reposts stay quiet.
        builder = Notification.Builder(CommonApp.getInstance().appContext)
            .setPriority(Notification.PRIORITY_MAX)
            .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
            .setWhen(System.currentTimeMillis())
            .setOngoing(true)
            .setShowWhen(true)
            .setVibrate(longArrayOf(0))
            .setLights(0, 0, 0)
            .setSound(null)
            .setContentIntent(pendingIntent)
        // On Xiaomi ROMs the notification is left ungrouped; elsewhere it is the summary of its
        // own group.
        if (!RomUtils.isXiaomi()) {
            builder?.setGroup(groupKey)?.setGroupSummary(true)
        }
    }

    @SuppressLint("MissingPermission")
    fun showNotification(reCreate: Boolean) {
        // The old view's worker runnable is removed, its main-thread messages are cleared and its
        // worker thread is quit before a new builder and view replace it. For example, after 501
        // posts showCount is 501, so the 502nd call rebuilds.
        if (reCreate || showCount > 500) {
            if (contentView != null) {
                contentView?.workerHandler?.removeCallbacks(contentView!!)
                contentView?.mainHandler?.removeCallbacksAndMessages(null)
                contentView?.workerThread?.quit()
                contentView = null
            }
            showCount = 0
            createBuilder()
            prepareContentView()
        }
        // Counted after any reset, so the first post after a rebuild leaves showCount at 1.
        showCount++
        NotificationChannelManager.getInstance(Utils.getApp())
            .notifyChannel(currentNotifyTag, notifyId, getNotifier(), builder, false, true)
        // Tracked while the stored count is at most 10, so the event fires 11 times in all (counts
        // 0 through 10).
        if (MmkvStore2.getInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", 0) <= 10) {
            EventTracker2.trackEvent(
                "app_activity",
                "activity_name",
                "常驻通知栏_新",
                "activity_state",
                ""
            )
            MmkvStore2.putInt(
                "KEY_RESIDENT_NOTIFICATION_SHOW_NUM",
                MmkvStore2.getInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", 0) + 1
            )
        }
        // Weather views refresh on every post, but the function entries refresh only when the
        // interval has passed.
        contentView?.let {
            it.updateWeatherViews()
            val currentTime = System.currentTimeMillis()
            // The stored value is the time of the last refresh, written below; on first run it is
            // 0, so the check passes at once.
            var nextRefreshTime =
                MmkvStore2.getLongOr(
                    "KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME",
                    0L
                )

            // refresh the function entries at most every 6 hours
            if (currentTime - nextRefreshTime >= 21600000L) {
                // The time is stored before the items are picked, so any post within the next
                // 21,600,000 ms (6 hours) skips this block. For example, a post 5.9 hours after a
                // refresh skips it and one at 6 hours refreshes.
                MmkvStore2.mmkv.encode(
                    "KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME",
                    System.currentTimeMillis()
                )

                // Slots 1 and 2 each show the icon and name of the next NotifyFuncPicker item for
                // that slot, and slot 2 also resets its background to normalBgRes.
                val bean1 = NotifyFuncPicker.nextItem(1)
                with(bean1) {
                    val mmkvKey = path
                    val rootKey = jumpRootKey
                }
                it.setImageViewResource(R.id.notify_fun_icon1, bean1.icon)
                it.setTextViewText(R.id.notify_fun_name1, bean1.name)

                val bean2 = NotifyFuncPicker.nextItem(2)
                with(bean2) {
                    val mmkvKey = path
                    val rootKey = jumpRootKey
                }
                it.setImageViewResource(R.id.notify_fun_bg2, it.normalBgRes)
                it.setImageViewResource(R.id.notify_fun_icon2, bean2.icon)
                it.setTextViewText(R.id.notify_fun_name2, bean2.name)
            }
        }

        // Runs on every call, after the notification is posted.
        TaskExecutor.execute(DailyReminderTask.INSTANCE)
    }

    /**
     * 新增通知栏
     */
    @SuppressLint("MissingPermission")
    fun showSecondNotification() {
        // Runs only when SettingsFlags.getFlag() or SettingsFlags.defaultEnabled is false, and
        // first reposts the resident notification without rebuilding it.
        if (!SettingsFlags.getFlag() || !SettingsFlags.defaultEnabled) {
            showNotification(false)
            val service = AppServiceProvider.getInstance().getAppService()
            // In review mode only the resident notification is shown.
            if (service.isReviewMode()) {
                return
            }

            val msgId: String = StringDecoder.decode("")
            // One above the resident id, used both as an extra and as the request code of the
            // activity PendingIntent; for example, notifyId 100000 gives 100001.
            var groupId = notifyId

            groupId++

            val remoteViews = RemoteViews(Utils.getApp().packageName, R.layout.notification_view2_layout)

            val intent = Intent(CommonApp.getInstance().appContext, NewJunkCleanActivity::class.java)

            intent.putExtra(StringDecoder.decode(""), groupId)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))

            intent.putExtra(StringDecoder.decode(""), if (TextUtils.isEmpty(msgId)) "" else msgId)
            // NEW_TASK with CLEAR_TASK starts NewJunkCleanActivity in a fresh task, which a launch
            // from outside an activity needs.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (TextUtils.isEmpty(msgId)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode(""), msgId)
            val contentIntent = PendingIntent.getActivity(
                    Utils.getApp(),
                    groupId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Tapping the custom layout opens the activity, while the notification's own content
            // intent still sends the notifyAction broadcast.
            remoteViews.setOnClickPendingIntent(R.id.notify_layout, contentIntent)

            val pendingIntent = PendingIntent.getBroadcast(
                CommonApp.getInstance().appContext,
                0,
                Intent(notifyAction),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val build = Notification.Builder(CommonApp.getInstance().appContext)
                .setGroup(secondaryGroupKey)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setShowWhen(true)
                .setVibrate(longArrayOf(0))
                .setLights(0, 0, 0)
                .setSound(null)
                .setContentIntent(pendingIntent)
            build.setVisibility(Notification.VISIBILITY_PUBLIC)

            build.setContent(remoteViews)
            // Posted under a fixed tag and id 9966, so each call replaces the previous second
            // notification and leaves the resident one, under notifyId, in place.
            NotificationChannelManager.getInstance(Utils.getApp())
                .notifyChannel(StringDecoder.decode(""), 9966, getNotifier(), build, false, true)
            // Capped like the resident notification's tracking, using its own counter.
            if (MmkvStore2.getInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", 0) <= 10) {
                EventTracker2.trackEvent("app_activity", "activity_name", "", "activity_state", "")
                MmkvStore2.putInt(
                    "KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM",
                    MmkvStore2.getInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", 0) + 1
                )
            }
        }
    }

    /**
     * The view is created once per rebuild, with the small layout on Xiaomi ROMs and the big one
     * elsewhere. This runs after createBuilder because it dereferences builder.
     */
    fun prepareContentView() {
        if (contentView == null) {
            var layoutId = R.layout.notification_view_big_layout
            if (RomUtils.isXiaomi()) {
                layoutId = R.layout.notification_view_small_layout
            }
            contentView = NotificationViewNew(layoutId)
        }
        contentView = contentView
        builder!!.setVisibility(Notification.VISIBILITY_PUBLIC)
        if (contentView != null) {
            builder!!.setContent(contentView)
        }
    }

    /**
     * Created once and reused; on Android N and later its mode is set to 3 before first use.
     */
    fun getNotifier(): CompositeKey? {
        if (null == notifier) {
            notifier = CompositeKey(channelId, channelName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notifier?.mode = 3
            }
        }
        return notifier
    }

    /**
     * Holds one shared instance, built on first access; building it also registers the receivers.
     */
    object SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        val INSTANCE = NewNotificationManager()
    }

    /**
     * Declared inner so it can change the manager's id, tag and last-show time.
     */
    inner class ActionReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if (StringDecoder.decode("") == action) {
                // At most one broadcast is handled per 600,000 ms (10 minutes); one arriving 9
                // minutes after the last accepted one is ignored, and one at 10 minutes is
                // handled.
                if (System.currentTimeMillis() - lastShowTime >= 10 * 60 * 1000) {
                    lastShowTime = System.currentTimeMillis()
                    // The old id is kept so its notification can be cancelled after the new one is
                    // posted; for example, 100000 is cancelled once 100001 is shown. The cancel
                    // also runs when the flags skip the repost.
                    val tagId = notifyId.toString()
                    notifyId += 1
                    currentNotifyTag = "" + notifyId
                    if (!SettingsFlags.getFlag() || !SettingsFlags.defaultEnabled) {
                        showNotification(true)
                    }
                    NotificationChannelManager.getInstance(CommonApp.getInstance().appContext).notificationManager.cancel(
                        tagId,
                        notifyId - 1
                    )
                }
            }
        }
    }

    class RouterBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                if (StringDecoder.decode("") == intent.action) {

                }
            }
        }
    }

    companion object {

        @JvmField
        val TAG: String = NewNotificationManager::class.java.simpleName

        /**
         * Channel id and name, read through StringDecoder and passed to CompositeKey in
         * getNotifier.
         */
        @JvmField
        val channelId = StringDecoder.decode("")
        @JvmField
        val channelName = StringDecoder.decode("")
        /**
         * Text of the starting notifyId, used as the initial tag and as the seed of both group
         * keys.
         */
        @JvmField
        val defaultNotifyIdText = 100000.toString()

        /**
         * Action of the broadcast sent by the content intent of both notifications.
         */
        @JvmField
        val notifyAction = StringDecoder.decode("")
    }
}
