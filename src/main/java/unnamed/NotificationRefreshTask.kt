/*
 * Refreshes the notification view's random percent, clean state and scan state, and shows the
 * notification when the provider is not enabled. It then posts the view itself to the view's
 * workerHandler with a 10-second delay, which is skipped when that handler is null.
 */
package unnamed

import com.lorvaria.cleaner.widget.notification.NewNotificationManager
import com.lorvaria.cleaner.widget.notification.NotificationViewNew

class NotificationRefreshTask(@JvmField val view: NotificationViewNew) : Runnable {
    override fun run() {
        val view = view
        view.refreshRandomPercent()
        view.refreshCleanState(false)
        view.refreshScanState(false)
        if (!CommonConfig.getInstance().getProvider().isEnabled()) {
            NewNotificationManager.SingletonHolder.INSTANCE.showNotification(false)
        }
        // Runs again every 10 seconds while the view has a handler
        view.workerHandler?.postDelayed(view, 10000L)
    }
}
