/*
 * Handles the end of a junk scan in NewJunkCleanActivity along one of two paths chosen by
 * isThresholdEnabled. With it on, the results are stored on the activity and a threshold status
 * request is sent with JunkCleanCallback, or a toast is shown when offline. With it off, size
 * pairs are stored statically, the lists go to the view model only with storage write permission,
 * and the view refreshes at once.
 */
package unnamed

import android.Manifest
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.model.NewJunkCleanViewModel
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo
import com.xm.ark.base.utils.net.NetUtil

class NewJunkScanCallback(private val activity: NewJunkCleanActivity) :
    NewJunkScanFinishView.Listener {

    override fun onScanFinished(
        size: Long,
        cacheList: List<OneLevelGarbageInfo>,
        apkList: List<OneLevelGarbageInfo>,
    ) {
        if (AppServiceProvider.getInstance().getAppService().isThresholdEnabled()) {
            // Size and both lists are stored before JunkCleanCallback is built from this activity.
            activity.apply {
                junkSize = size
                this.cacheList = cacheList
                this.apkList = apkList
                // The same event is tracked on both paths; here it fires before the network check,
                // so offline attempts are recorded too.
                EventTracker.trackEvent(
                    "app_activity",
                    "activity_name",
                    "\u6e05\u7406\u6d41\u7a0b",
                    "activity_state",
                    "\u70b9\u51fb\u7acb\u5373\u6e05\u7406"
                )
                val callback = JunkCleanCallback(this)
                if (!NetUtil.isNetworkConnected(CommonApp.getInstance().context)) {
                    ToastUtils.showShort("\u8bf7\u68c0\u67e5\u7f51\u7edc")
                } else {
                    AdLoaderFactory.createRequest(
                        AdLoaderFactory.buildUrl("tool-flow-service/api/threshold/getThresholdPageStatus")
                    ).execute(callback)
                }
            }
        } else {
            activity.junkSize = size
            // Only this path sets the static sizePair and gigabytePair, and it leaves the
            // activity's cacheList and apkList fields unset.
            NewJunkCleanActivity.sizePair = size.sizePair()
            NewJunkCleanActivity.gigabytePair = size.gigabytePair()

            if (Checks.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                activity.run {
                    // Inside run the parameters shadow the activity's fields, so the scan's own
                    // lists reach the activity-scoped view model.
                    ViewModelProvider(this).get(NewJunkCleanViewModel::class.java)
                        .loadData(cacheList, apkList)
                }
            activity.refreshView()

            EventTracker.trackEvent(
                "app_activity",
                "activity_name",
                "\u6e05\u7406\u6d41\u7a0b",
                "activity_state",
                "\u70b9\u51fb\u7acb\u5373\u6e05\u7406"
            )
        }
    }
}
