package unnamed

import com.lorvaria.cleaner.widget.notification.NewNotificationManager
import com.lorvaria.cleaner.widget.notification.NotificationViewNew

class NotificationRefreshTask(@JvmField val view: NotificationViewNew) : Runnable {
    override fun run() {
        val view = view
        view.refreshItems()
        view.setPrimaryActive(false)
        view.setSecondaryActive(false)
        if (!CommonConfig.getInstance().getProvider().isEnabled()) {
            NewNotificationManager.instance.refresh()
        }
        // Runs again every 10 seconds while the view has a handler
        view.refreshHandler?.postDelayed(view, 10000L)
    }
}
