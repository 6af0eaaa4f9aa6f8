/*
 * Asks for external storage read and write permissions from the home fragment and, once they are
 * held, logs an analytics event and runs the recent-files callback. If the permissions are missing
 * and the user has not refused before, request opens a permission dialog on the fragment's
 * activity and posts a guide runnable 200 ms later. If the refusal flag is set, it only shows a
 * toast pointing to settings. onPermissionGranted checks the permissions again itself, so calling
 * it while they are absent does nothing.
 */
package unnamed

import android.Manifest
import android.widget.Toast
import com.lorvaria.base.CommonApp
import com.lorvaria.home.fragment.HomeFragment

class StoragePermissionRequester(
        var homeFragment: HomeFragment?,
        queryRecentFiles: () -> Unit
) : PermissionRequesterBase() {
    val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Starts as queryRecentFiles. Because it is a nullable var, it can be replaced or cleared, and
     * when it is null, onPermissionGranted skips the call.
     */
    var recentFilesCallback: (() -> Unit)? = queryRecentFiles

    override fun request() {
        // 判断是否拥有存储权限
        val context = CommonApp.getInstance().appContext ?: return
        SplashLog.log("申请存储权限")
        if (!DialogBuilder.isGranted(context, storagePermissions)) {
            // The stored refusal flag, which defaults to false, chooses between the dialog and the
            // settings toast.
            if (!MmkvPrefs.getBoolean(ConfigFlags.KEY_STORAGE_PERMISSION_REFUSED, false)) {
                homeFragment?.let { fragment ->
                    if (!fragment.isReleased) {
                        DialogBuilder(fragment.activity).apply {
                            permission(AppUtils2.getPermissionsText(storagePermissions))
                            request(object : PermissionCallback2 {
                                override fun onGranted(p0: List<String>?, p1: Boolean) {
                                    Toast.makeText(CommonApp.getInstance().appContext, "请打开设置页授予存储权限", Toast.LENGTH_SHORT).show()
                                }

                                override fun onDenied(p0: List<String>?, p1: Boolean) {
                                    onPermissionGranted()
                                }
                            })
                        }
                        // The guide runnable receives this dialog builder and is posted after the
                        // request is issued.
                        ThreadHelper.postDelayed(PermissionGuideRunnable(this), 200L)
                    }
                }
            } else {
                Toast.makeText(CommonApp.getInstance().appContext, "请打开设置页授予存储权限", Toast.LENGTH_SHORT).show()
            }

        } else {
            onPermissionGranted()
        }
    }

    fun onPermissionGranted() {
        // The permission state is checked again here, so neither dialog callback can trigger the
        // event or the callback without real grants.
        if (DialogBuilder.isGranted(CommonApp.getInstance().appContext, storagePermissions)) {
            StatisticsReporter.trackEvent("app_activity", "activity_name", "获取权限",
                    "activity_state", "开启存储权限")
            recentFilesCallback?.invoke()

        }
    }
}
