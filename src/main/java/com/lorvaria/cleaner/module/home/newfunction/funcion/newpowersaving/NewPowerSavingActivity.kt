/*
 * Runs a power-saving screen as a chain of animations, then hands off to the result page. A scan
 * Lottie plays over a background gradient that animates for 5 seconds. When the scan Lottie ends,
 * a finish view plays its own Lottie, and the end of that Lottie switches to an optimize view with
 * a list-item animation and a 3-second gradient. Statistics are reported at each stage.
 * showResultPage stores the saving time in CacheState and MMKV, opens NewResultPageActivity with
 * randomAppCount and finishes. Lottie animations are cancelled in finish and onDestroy, view
 * animations are cleared in onStop, and a banner ad loads in onCreate outside review mode.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.CommonApp
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingLottieView
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingScanFinishView
import com.lorvaria.cleaner.module.home.newfunction.view.ListAnimationView
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlin.jvm.JvmField
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject
import unnamed.AnimationEndListener
import unnamed.AppPrefs
import unnamed.AppServiceProvider
import unnamed.AppUtils2
import unnamed.MmkvStore
import unnamed.CacheState
import unnamed.CustomerServiceClickListener
import unnamed.EntranceStatistics
import unnamed.EventTracker2
import unnamed.ClickEventReport
import unnamed.MmkvStore2
import unnamed.PowerSavingAdListener
import unnamed.PowerSavingAdRenderFactory
import unnamed.PowerSavingAnimatorListener2
import unnamed.StatEventReporter
import unnamed.WidgetUpdater

@Route(path = "/boost/PowerSaveActivity")
public class NewPowerSavingActivity : BaseActivity(), View.OnClickListener {

    /**
     * 视频广告的本地状态
     */
    public enum class STATUS_VIDEO_AD {
        LOADING,    //　广告加载中
        LOADED,     //　广告加载完成
        LOADFAIL,   //　广告加载错误
        CLOSE       //　广告叉掉了
    }

    /**
     * 扫描广告worker
     */
    var scanAdWorker: AdWorker? = null

    /**
     * banner广告
     */
    var bannerAdWorker: AdWorker? = null

    /**
     * Set to true only by onBackPressed and by a click on the back icon or title; showResultPage
     * finishes the activity without setting it.
     */
    var exitRequested = false

    /**
     * Nullable, so a caller can leave it null as well as true or false.
     */
    @Autowired
    @JvmField
    var isAuto: Boolean? = false

    /**
     * Bound to the "notifyID" extra instead of the field name; stays -1 when the route carries no
     * such value.
     */
    @Autowired(name = "notifyID")
    @JvmField
    var notifyId = -1

    /**
     * Passed unchanged as the last argument of NewResultPageActivity.startResultPage in
     * showResultPage.
     */
    @JvmField
    @Autowired
    var resultFinishCurrentPage = false

    /**
     * Empty until onCreate reads it from MMKV; it then goes into every reportCleanResult call and
     * into startResultPage.
     */
    var fromPage = ""

    /**
     * Read once in onCreate and handed to EntranceStatistics.trackOpenEntrance.
     */
    @JvmField
    @Autowired
    var openEntranceStyle: Int = 0

    override fun finish() {
        // Animations are cancelled before super.finish so the Lottie views stop while the activity
        // is still attached; every exit path (back, click, result page) passes through here.
        stopLottieAnimations()
        super.finish()

        //重置结果页自动加速标记
        NewResultPageActivity.isAutoBoost = false
        LogUtils.d(
            "ResultPageAutoJump",
            "重置结果页自动加速"
        )
    }

    /**
     * Writes the saving time and user saving time, then opens the result page and finishes. The
     * two currentTimeMillis calls are separate, so the stored values can differ by a few
     * milliseconds. Each value goes to CacheState for in-process reads and to MMKV for later
     * launches.
     */
    fun showResultPage() {
        WidgetUpdater.refreshWidgets(CommonApp.getInstance().getAppContext())
        val savingTime = System.currentTimeMillis()
        CacheState.getInstance().lastPowerSavingTime = savingTime
        MmkvStore2.kv.encode("last_power_saving_time", savingTime)
        // 记录用户触发省电的时间
        val userSavingTime = System.currentTimeMillis()
        CacheState.getInstance().lastPowerUserSavingTime = userSavingTime
        MmkvStore2.kv.encode(
            "last_power_user_saving_time",
            userSavingTime
        )
        // Result type 5 with a count text built from randomAppCount; for example, a count of 7
        // becomes "7个", the same number shown in the finish view's app_count.
        NewResultPageActivity.startResultPage(
            5,
            "优化完成",
            fromPage,
            "电量优化",
            "已优化耗电应用",
            randomAppCount.toString() + '个',
            this,
            resultFinishCurrentPage
        )
        trackResultPage()
        EventTracker2.trackEvent(
            "app_activity",
            "activity_name",
            "省电流程",
            "activity_state",
            "省电结果页"
        )
        // Finishing here removes the scan screen from the back stack once the result page is
        // started, and also resets NewResultPageActivity.isAutoBoost through the finish override.
        finish()
    }

    /**
     * Looks up all four Lottie views from the activity's whole view hierarchy, including those
     * nested in the finish and optimize views, so each id must exist in activity_new_power_saving
     * or the call fails.
     */
    fun stopLottieAnimations() {
        findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_scaning).cancelAnimation()
        findViewById<SecurityLottieAnimationView>(R.id.lv_new_junk_clean_finished).cancelAnimation()
        findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_lottie).cancelAnimation()
        findViewById<SecurityLottieAnimationView>(R.id.lv_view_power_saving_ball).cancelAnimation()
    }

    override fun onBackPressed() {
        // super.onBackPressed finishes the activity first; the flag is set afterwards, while the
        // activity is already finishing.
        super.onBackPressed()
        exitRequested = true
    }

    /**
     * Only the back icon and the title close the screen; a null view gives a null id, which
     * matches neither, so nothing happens.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        val isOnClick = id == R.id.icon_power_saving_white_back || id == R.id.tv_power_saving_title
        if (isOnClick) {
            exitRequested = true
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_power_saving)
        ClickEventReport.reportIntentClick(intent)
        intent?.getStringExtra("widgetClickFlag")?.let {
            if (!TextUtils.isEmpty(it)) {
                it.contains("4x1 widget-battery")
            }
        }
        // Must be read before any stat report below, since the animation listeners send fromPage.
        fromPage = MmkvStore.getString("powersaving_from_page")

        findViewById<View>(R.id.icon_power_saving_white_back).setOnClickListener(this)
        findViewById<View>(R.id.tv_power_saving_title).setOnClickListener(this)

        // lv_new_power_saving_scaning lottie 动画
        findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_scaning)
            .addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {

                }

                // End of the scan Lottie: reports the start of the finish stage, hides the scan
                // Lottie and shows the finish view, then plays the finish Lottie with
                // onFinishAnimationEnd attached.
                override fun onAnimationEnd(animation: Animator?) {
                    val scanFinishView =
                        findViewById<NewPowerSavingScanFinishView>(R.id.view_new_power_save_finish)
                    // The last argument is 0 here and 2000 in the completion report below.
                    StatEventReporter.reportCleanResult(
                        "强力省电",
                        fromPage,
                        "动画开始",
                        0L
                    )
                    val map = JSONObject()
                    try {
                        map.put("clean_ram", "")
                        map.put("clean_resule", "")
                        map.put("clean_time", "")
                        map.put("clean_type", "强力省电")
                        map.put("doing_state", "动画开始")
                        map.put("open_entrance", StatEventReporter.defaultPageTitle)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Hidden before the finish view is shown, so the two never overlap on screen.
                    findViewById<View>(R.id.lv_new_power_saving_scaning).visibility = View.GONE

                    scanFinishView.visibility = View.VISIBLE

                    // Runs when the finish Lottie ends. Reports completion, hides both earlier
                    // views and shows the optimize view. Restarts its Lottie from frame 0, starts
                    // the first list item 300 ms later and runs a 3-second startColor/endColor
                    // gradient. Then sends the result-page statistics.
                    val onFinishAnimationEnd: () -> Unit = {
                        StatEventReporter.reportCleanResult(
                            "强力省电",
                            fromPage,
                            "已完成",
                            2000L
                        )
                        findViewById<View>(R.id.lv_new_power_saving_scaning).visibility = View.GONE

                        findViewById<View>(R.id.view_new_power_save_finish).visibility = View.GONE

                        val lottieView =
                            findViewById<NewPowerSavingLottieView>(R.id.view_new_power_save_optimize_lottie)
                        lottieView.visibility = View.VISIBLE

                        lottieView.findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_lottie)?.let { lottieAnimationView ->
                            lottieAnimationView.progress = 0f
                            lottieAnimationView.playAnimation()
                            // PowerSavingAnimatorListener2 receives both the Lottie and its parent
                            // view; it is added right after playAnimation on the same thread,
                            // before any frame can end the animation.
                            lottieAnimationView
                                .addAnimatorListener(
                                    PowerSavingAnimatorListener2(
                                        lottieAnimationView,
                                        lottieView
                                    )
                                )
                        }

                        lottieView.findViewById<ListAnimationView>(R.id.list_item1).let {
                            it.setVisibility(View.VISIBLE)
                            // The item is made visible first, and its animation starts 300 ms
                            // later.
                            AppUtils2.runDelayed(
                                { ListAnimationView.startItemAnimation(it) },
                                300L
                            )
                        }

                        val junkDarkColor =
                            lottieView.findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_lottie_layout).junkCleanDarkColor
                        val junkLightColor =
                            lottieView.findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_lottie_layout).junkCleanLightColor
                        val lottieLayout =
                            lottieView.findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_lottie_layout)
                        val animatorL1 = ObjectAnimator.ofArgb(
                            lottieLayout,
                            "startColor",
                            *junkDarkColor
                        )
                        val animatorL2 = ObjectAnimator.ofArgb(
                            lottieLayout,
                            "endColor",
                            *junkLightColor
                        )
                        val animationSet = AnimatorSet()
                        animationSet.play(animatorL1).with(animatorL2)
                        animationSet.duration = 3000L
                        animationSet.start()

                        trackResultPage()
                        EventTracker2.trackEvent(
                            "app_activity",
                            "activity_name",
                            "省电流程",
                            "activity_state",
                            "省电完成"
                        )
                    }

                    // Rewinding to progress 0 makes the finish Lottie start from its first frame;
                    // the end listener is attached before playAnimation so the end cannot be
                    // missed.
                    scanFinishView.findViewById<SecurityLottieAnimationView>(R.id.lv_new_junk_clean_finished)
                        .progress = 0f
                    scanFinishView.findViewById<SecurityLottieAnimationView>(R.id.lv_new_junk_clean_finished)
                        .addAnimatorListener(AnimationEndListener(onFinishAnimationEnd))
                    if (scanFinishView.findViewById<SecurityLottieAnimationView>(R.id.lv_new_junk_clean_finished) != null) {
                        scanFinishView.findViewById<SecurityLottieAnimationView>(R.id.lv_new_junk_clean_finished)
                            .playAnimation()
                    }
                    // Shows the same randomAppCount that showResultPage later passes to the result
                    // page.
                    scanFinishView.findViewById<TextView>(R.id.app_count).text = randomAppCount.toString()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            })

        // 扫描界面的背景颜色渐变动画
        val darkColorScan = findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_scan_layout).darkColor
        val lightColorScan = findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_scan_layout).lightColor
        val scanLayout = findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_scan_layout)
        // ObjectAnimator sets "startColor" and "endColor" by reflection, so
        // GradientDrawableConstraintLayout needs setStartColor(int) and setEndColor(int). The dark
        // and light arrays are spread as the ARGB keyframes, and both animators run together for
        // 5000 ms.
        val startColorAnimatorScan = ObjectAnimator.ofArgb(
            scanLayout,
            "startColor",
            *darkColorScan
        )
        val endColorAnimatorScan = ObjectAnimator.ofArgb(
            scanLayout,
            "endColor",
            *lightColorScan
        )
        val animatorSetScan = AnimatorSet()
        animatorSetScan.play(startColorAnimatorScan).with(endColorAnimatorScan)
        animatorSetScan.duration = 5000L
        animatorSetScan.start()

        //客服入口
        if (AppServiceProvider.getInstance().getConfig().isCustomerServiceEnabled()) {
            // The customer service icon is shown and clickable only when the config enables it;
            // otherwise it keeps its layout visibility.
            findViewById<ImageView>(R.id.ivCustomerService2).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivCustomerService2).setOnClickListener(CustomerServiceClickListener.INSTANCE)
        }
        StatEventReporter.reportPageView("强力省电扫描页")

        intent?.getStringExtra("widgetClickFlag")?.let {

            // A widget flag containing "4x1 widget-battery" sets the launch source to 4; any other
            // flag leaves it unchanged.
            if (intent != null && !TextUtils.isEmpty(it) && it.contains("4x1 widget-battery")) {
                AppServiceProvider.getInstance().getConfig().setLaunchSource(4)
            }
        }

        EntranceStatistics.trackOpenEntrance(openEntranceStyle)

        EntranceStatistics.trackOpenEntrance(openEntranceStyle)

        // A missing "trackEventValue" extra passes null to the reporter.
        StatEventReporter.reportTrackEventValue(intent?.getStringExtra("trackEventValue"))

        EventTracker2.trackEvent(
            "app_activity",
            "activity_name",
            "省电流程",
            "activity_state",
            "省电扫描动画"
        )

        // Static on NewResultPageActivity, so it is set before showResultPage opens that page.
        NewResultPageActivity.sourceType = 3
        // In review mode no banner worker is created or loaded.
        if (!AppPrefs.isReviewMode(this)){
            // The worker for scene "1843" is created only if none exists. It renders with
            // PowerSavingAdRenderFactory into fl_ad. restartLoad and trackMGet then run on each
            // onCreate that reaches this block.
            if (bannerAdWorker == null) {
                bannerAdWorker = AdWorker(
                    this,
                    SceneAdRequest("1843"),
                    AdWorkerParams().apply {
                        setCusStyleRenderFactory(PowerSavingAdRenderFactory.INSTANCE)
                        setBannerContainer(findViewById<FrameLayout>(R.id.fl_ad))
                    }, PowerSavingAdListener(this)
                )
            }
            bannerAdWorker?.restartLoad()
            bannerAdWorker?.trackMGet()
        }
    }

    // 结果页统计
    fun trackResultPage() {
        // Reports the "强力省电结果页" page view on every call; it is called from the finish-animation
        // callback and again from showResultPage, so one run can report it twice.
        val map = JSONObject()
        try {
            map.put("clean_over_page", "强力省电")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        StatEventReporter.reportPageView("强力省电结果页")
        try {
            val map2 = JSONObject()
            map2.put("clean_ram", "")
            map2.put("clean_resule", "")
            map2.put("clean_time", "")
            map2.put("clean_type", "强力省电")
            map2.put("doing_state", "清理结果页")
            map2.put("open_entrance", StatEventReporter.defaultPageTitle)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Cancels the Lottie animations again because onDestroy can also be reached without
        // finish, for example when the system recreates the activity.
        stopLottieAnimations()
        super.onDestroy()
    }

    /**
     * On every stop, both list-item animations are stopped and View.clearAnimation runs on the
     * gradient layout and each Lottie view. The Lottie animators themselves are cancelled only in
     * finish and onDestroy. All looked-up ids must exist in the layout.
     */
    override fun onStop() {
        super.onStop()
        val lottieView = findViewById<NewPowerSavingLottieView>(R.id.view_new_power_save_optimize_lottie)
        lottieView.findViewById<ListAnimationView>(R.id.list_item1).stopItemAnimation()
        lottieView.findViewById<ListAnimationView>(R.id.list_item2).stopItemAnimation()
        lottieView.findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_lottie_layout).clearAnimation()
        lottieView.findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_lottie).clearAnimation()
        lottieView.findViewById<SecurityLottieAnimationView>(R.id.lv_view_power_saving_ball).clearAnimation()

        findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_scaning).clearAnimation()

        val scanFinishView = findViewById<NewPowerSavingScanFinishView>(R.id.view_new_power_save_finish)
        scanFinishView.findViewById<SecurityLottieAnimationView>(R.id.lv_new_junk_clean_finished).clearAnimation()
    }

    /**
     * randomAppCount is drawn once from 1 to 10 inclusive when the companion is initialised, so
     * every instance in the same process shows and reports the same count.
     */
    companion object {
        /**
         * 显示为已优化的耗电应用数量
         */
        @JvmField
        val randomAppCount: Int = (1..10).random(Random.Default)

        /**
         * Static so code holding only the activity can call it; does nothing while scanAdWorker is
         * null, its initial value.
         */
        @JvmStatic
        fun destroyScanAd(activity: NewPowerSavingActivity) {
            activity.scanAdWorker?.refreshOnUi()
        }
    }
}
