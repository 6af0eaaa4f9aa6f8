/*
 * Implements IAppService as an ARouter provider. Screen getters return activity classes and the
 * feature checks return constants. Other calls forward to helpers: the app-info repository, the
 * APK manager, the widget updater, the ad-task flag and the notification manager. Several hooks,
 * such as onAppStart, onBatteryLevelChanged and init, have empty bodies. handleNotificationClick
 * reads a click type from the intent and rewrites the matching slot of the notification's content
 * view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.lorvaria.base.CommonApp
import com.lorvaria.base.router.app.IAppService
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.application.CleanerApplication
import com.lorvaria.cleaner.home.HomeActivity
import com.lorvaria.cleaner.widget.notification.NewNotificationManager
import com.lorvaria.home.handler.ADTaskHandler
import com.noah.filemanager.activity.FileAnalysisActivity
import com.noah.filemanager.activity.MimeTypesActivity
import com.noah.filemanager.activity.RecentFilesActivity

/**
 * Callers that look this provider up through ARouter must use this exact path string.
 */
@Route(path = "/app/provider/AppService")
class AppServiceImpl : IAppService {
    override fun getFileAnalysisActivity(): Class<*> {
        return FileAnalysisActivity::class.java
    }

    override fun onAppStart() {

    }

    override fun getMimeTypesActivity(): Class<*> {
        return MimeTypesActivity::class.java
    }

    override fun getRecentFilesActivity(): Class<*> {
        return RecentFilesActivity::class.java
    }

    override fun getFileScanActivity(): Class<*> {
        return FileAnalysisActivity::class.java
    }

    override fun getHomeActivity(): Class<*> {
        return HomeActivity::class.java
    }

    override fun isVipUser(): Boolean {
        return false
    }

    override fun isFileManagerEnabled(): Boolean {
        return true
    }

    override fun isRecentFilesEnabled(): Boolean {
        return true
    }

    override fun isNotificationToolEnabled(): Boolean {
        return true
    }

    override fun isWidgetEnabled(): Boolean {
        return true
    }

    override fun getAppName(): String {
        // If the app context or its resources are null, the chain yields null and the elvis below
        // returns an empty string.
        val applicationName = CommonApp.getInstance().appContext?.resources?.getString(wendu.dsbridge.R.string.app_name)
        return applicationName ?: ""
    }

    override fun isForeground(): Boolean {
        return CleanerApplication.baseApplicationProxy.isForeground()
    }

    override fun startJunkScan(context: Context?, handler: Handler?, isShouldCheckDeepFile: Boolean, isRefresh: Boolean, isUseFastClean: Boolean, isCleanAll: Boolean) {
        // The scan starts only when both handler and context are present; otherwise the call does
        // nothing. The handler is set on the shared repository instance before startScan runs.
        if (handler != null && context != null) {
            val repository = AppInfoRepository.getInstance(context)
            repository.setHandler(handler)
            repository.startScan(false, false, false, true)
        }
    }

    override fun stopJunkScan(activity: Activity?) {
        AppInfoRepository.getInstance(activity).cancelScan()
    }

    override fun openPath(path: String, isWhite: Boolean) {
        // Nothing opens when no activity is on top; otherwise the top activity is passed to
        // Checks.jumpToPath with the path.
        ActivityUtils.getTopActivity()?.let {
            Checks.jumpToPath(it, path)
        }
    }

    override fun onBatteryLevelChanged(powerLevel: Int) {

    }

    override fun isReviewMode(): Boolean = false

    override fun startPage(pageAssembleInfo: Intent) {
        startHome(pageAssembleInfo)
    }

    override fun startHomePage(homePageInfo: Intent) {
        startHome(homePageInfo)
    }

    /**
     * Both startPage and startHomePage end here and launch the given intent unchanged from the
     * context held by AppContextHolder.
     */
    private fun startHome(intent: Intent) {
        AppContextHolder.SingletonHolder.instance.context.startActivity(intent)
    }

    override fun isShowVipTicket(): Boolean {
        // Returns false when the key has never been stored.
        return MmkvStore2.getBool("IS_SHOW_VIP_TICKET", false)
    }

    override fun scanApks(context: Context?, isAutoScan: Boolean) {
        ApkManager.getInstance(context).loadApks(false)
    }

    override fun handleNotificationClick(intent: Intent?) {
        if (intent == null) {
            return
        }
        // Clicks without an intent, or whose intent lacks KEY_CLICK_TYPE and so reads -1, are
        // ignored.
        val type = intent.getIntExtra("KEY_CLICK_TYPE", -1)
        if (type == -1) {
            return
        }
        // Runs only when the notification manager already has a content view. Types 1 and 2 each
        // refresh their own slot with the next item from NotifyFuncPicker, and type 1 also hides
        // its warning badge. Any other type changes nothing.
        NewNotificationManager.SingletonHolder.INSTANCE.contentView?.let {
            when (type) {
                1 -> {
                    val notifyFuncItem = NotifyFuncPicker.nextItem(type)
                    val path = notifyFuncItem.path
                    val key = notifyFuncItem.jumpRootKey
                    it.setImageViewResource(R.id.notify_fun_bg1, it.normalBgRes)
                    it.setImageViewResource(R.id.notify_fun_icon1, notifyFuncItem.icon)
                    it.setViewVisibility(R.id.notify_fun_warning1, View.GONE)
                    it.setTextViewText(R.id.notify_fun_name1, notifyFuncItem.name)
                }
                2 -> {
                    val notifyFuncItem = NotifyFuncPicker.nextItem(type)
                    val path = notifyFuncItem.path
                    val key = notifyFuncItem.jumpRootKey
                    it.setImageViewResource(R.id.notify_fun_bg2, it.normalBgRes)
                    it.setImageViewResource(R.id.notify_fun_icon2, notifyFuncItem.icon)
                    it.setTextViewText(R.id.notify_fun_name2, notifyFuncItem.name)
                }
            }
        }
    }

    override fun enableAdTask() {
        // Sets a shared static flag on ADTaskHandler rather than any state in this provider.
        ADTaskHandler.adTaskEnabled = true
    }

    override fun updateWidgets() {
        WidgetUpdater.refreshWidgets(CommonApp.getInstance().requireAppContext())
    }

    override fun init(context: Context?) {

    }
}
