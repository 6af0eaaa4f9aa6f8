/*
 * Handler on the given looper that reacts to message codes sent to InstallAppActivity. Some codes
 * start a reload of local APKs or installed apps, and others deliver AppInfoBean lists to display.
 * The activity is held through a SoftReference assigned after construction. Every message is
 * dropped when that reference is unset or cleared, or when the activity is finishing or destroyed.
 * For installed-app lists, the handler updates the activity's list, writes the count into the
 * title and redisplays the list using the activity's current sort key, order and mode.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.lorvaria.cleaner.databinding.ActivityInstallAppLayoutBinding
import com.lorvaria.cleaner.module.home.appmanager.activity.InstallAppActivity

import java.lang.ref.SoftReference

class InstallAppHandler(looper: Looper) : Handler(looper) {
    /**
     * Soft reference, so this handler does not keep the activity alive. It must be set before
     * messages arrive, or they are ignored.
     */
    var activityRef: SoftReference<InstallAppActivity>? = null

    override fun handleMessage(msg: Message) {
        val activity = if (activityRef == null) null else activityRef!!.get()
        // Stops a message that arrives late from touching a finished or destroyed activity.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Codes 20200 and 20202 behave the same: both call loadApks(false) on the ApkManager
            // built from the application context.
            when (msg.what) {
                // reload the local apk files
                20200 -> {
                    ApkManager.getInstance(activity.getApplicationContext()).loadApks(false)
                }

                // installed apps loaded, close the loading dialog
                20111 -> {
                    val list = msg.obj as ArrayList<AppInfoBean>?
                    if (activity.installAdapter != null) {
                        activity.updateInstalledList(list)
                        (activity.loadingDialog as LoadingDialog?)?.dismiss()
                        val titleView = (activity.binding as ActivityInstallAppLayoutBinding).titleView
                        // With a null list the count part reads null, because StringBuilder
                        // appends a null reference as the text null.
                        val sb = StringHelper2.newBuilderWith("用户已经安装的应用(")
                            .append(if (list == null) list else list.size).append(')')
                        titleView.setText(sb.toString())
                        // Only code 20111 stores the list in sortConfig.cachedList before showing
                        // it.
                        activity.sortConfig.cachedList = list
                        activity.showList(
                            list,
                            activity.sortConfig.sortKey,
                            activity.sortConfig.sortOrder,
                            activity.sortConfig.sortMode,
                        )
                    }
                }

                // reload the local apk files
                20202 -> {
                    val applicationContext = activity.getApplicationContext()
                    ApkManager.getInstance(applicationContext).loadApks(false)
                }

                // a single app to show
                20201 -> {
                    val obj2 = msg.obj
                    // Wraps a single AppInfoBean in a one-item list for showApps. A null obj or
                    // one of any other type is ignored.
                    if (obj2 != null && obj2 is AppInfoBean) {
                        val apkInfo2 = obj2
                        val arrayList = ArrayList<AppInfoBean>()
                        arrayList.add(apkInfo2)
                        InstallAppActivity.showApps(activity, arrayList)
                    }
                }

                // Unchecked cast: obj is passed to showApps as a possibly null list.
                20601 -> InstallAppActivity.showApps(activity, msg.obj as ArrayList<AppInfoBean>?)

                // load the installed apps unless the list already has data
                20101 -> {
                    val adapter = activity.installAdapter
                    // Loads only when there is no adapter or its data is an empty list. For
                    // example, 0 items triggers the load, while 3 items or a null data list skips
                    // it.
                    if (adapter == null || (adapter.getData() != null && adapter.getData().size == 0)) {
                        AppInfoRepository.getInstance(activity).load()
                    }
                }

                // installed apps updated
                20801 -> {
                    // Unlike 20111, this code ignores a null list, needs no adapter check, leaves
                    // the loading dialog alone and does not touch cachedList.
                    val list5 = msg.obj as ArrayList<AppInfoBean>?
                    if (list5 != null) {
                        activity.updateInstalledList(list5)
                        val textView = (activity.binding as ActivityInstallAppLayoutBinding).titleView
                        val sb6 = StringHelper2.newBuilderWith("用户已经安装的应用(")
                            .append(list5.size).append(')')
                        textView.setText(sb6.toString())
                        activity.showList(
                            list5,
                            activity.sortConfig.sortKey,
                            activity.sortConfig.sortOrder,
                            activity.sortConfig.sortMode,
                        )
                    }
                }
            }
        }
    }
}
