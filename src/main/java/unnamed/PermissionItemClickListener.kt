/*
 * Handles a tap on an entry in the permission list. It first logs which entry was tapped, keyed by
 * its icon resource. It then either requests the entry's runtime permission or, for entries
 * without one, runs a wallpaper or home-screen widget setup flow chosen by the entry's title.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.permission.activity.PermissionListActivity
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1
import java.util.ArrayList

/** PermissionListActivity 权限项点击 */
class PermissionItemClickListener(
    val activity: PermissionListActivity
) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // A null adapter or data list leaves item null, and the let block below then skips
        // everything.
        val item = adapter?.data?.get(i) as PermissionItem?
        item?.let { permissionItem ->
            when (permissionItem.icon) {
                // Icons not matched here log nothing but still go on to the permission handling
                // below.
                R.drawable.ic_permission_store -> {
                    EventTracker.trackPermissionClick("权限列表页展示", "存储权限")
                }
                R.drawable.ic_permission_phone -> {
                    EventTracker.trackPermissionClick("权限列表页展示", "电话权限")
                }
                R.drawable.ic_permission_notification -> {
                    EventTracker.trackPermissionClick("权限列表页展示", "通知权限")
                }
                R.drawable.ic_permission_wallpaper -> {
                    EventTracker.trackPermissionClick("权限列表页展示", "壁纸设置")
                }
                R.drawable.ic_permission_desktop -> {
                    EventTracker.trackPermissionClick("权限列表页展示", "widget设置")
                }
                R.drawable.ic_permission_suspended -> {
                    EventTracker.trackPermissionClick("权限列表页展示", "悬浮窗权限")
                }
                R.drawable.ic_permission_device_policy -> {
                    EventTracker.trackPermissionClick("权限列表页展示", "设备管理权限")
                }
            }
            var permission = permissionItem.permission
            // Null becomes an empty string, so the emptiness check and the request below never
            // receive null.
            if (permission == null) permission = ""
            val permissionDesc = permissionItem.permissionDesc
            if (!TextUtils.isEmpty(permission)) {
                if (permission == "android.permission.NOTIFICATION_SERVICE" || permission == "android.permission.SYSTEM_ALERT_WINDOW") {
                    // For these two permissions, GuideOpenRunnable runs with the entry's
                    // description 300 ms later, after the request below has already been issued.
                    Checks.postDelayed(GuideOpenRunnable(activity, permissionDesc), 300L)
                }
                val permissionChecker = PermissionChecker(activity)
                // The checker's list may start out null, so it is created with room for one entry
                // before the single permission is added.
                if (permissionChecker.permissions == null) {
                    permissionChecker.permissions = ArrayList<String>(1)
                }
                permissionChecker.permissions.add(permission)
                permissionChecker.request(PermissionGrantCallback(permission, activity, permissionDesc))
            }
            // This repeats the emptiness test above on the raw field, so each tap enters exactly
            // one of the two branches.
            if (TextUtils.isEmpty(permissionItem.permission)) {
                if (permissionItem.title?.contains("壁纸")!!) {
                    // The wallpaper picker opens, and the guide event is logged, only when the
                    // live wallpaper is not already set.
                    if (!LiveWallpaperUtils.isWallpaperSet(activity)) {
                        EventTracker.trackEvent("FirstStart", "activity_state", "壁纸设置引导展示")
                        LiveWallpaperUtils.openLiveWallpaperPicker(activity, activity.wallpaperRequest)
                    }
                } else if (permissionItem.title?.contains("桌面一键清理")!! && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val appWidgetManager = AppWidgetManager.getInstance(activity.applicationContext)
                    val myProvider = ComponentName(activity, WidgetClearBoostBattery4X1::class.java)
                    val bundle = Bundle()
                    if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported) {
                        // The PendingIntent is a broadcast to the widget provider, sent once the
                        // pin succeeds; FLAG_UPDATE_CURRENT updates any existing intent with
                        // request code 0.
                        val pendingIntent = PendingIntent.getBroadcast(activity, 0, Intent(activity, WidgetClearBoostBattery4X1::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
                        appWidgetManager.requestPinAppWidget(myProvider, bundle, pendingIntent)
                    }
                }
            }
        }
    }
}
