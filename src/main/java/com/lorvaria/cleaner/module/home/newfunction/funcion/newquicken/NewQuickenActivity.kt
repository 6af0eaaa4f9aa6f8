/*
 * The scan animations start at once, and QuickenModel reads the apps. When its app list arrives, a
 * second scan animation runs, and its listener posts NewQuickenBoostTask 500 ms later. The task
 * kills the selected apps' processes through `NewQuickenActivity$boost$1` and reports the count to
 * onBoostDone, while the rocket's end reaches onRocketEnd through
 * `NewQuickenActivity$startBoostAnimation$1`. The result page opens only when both have happened,
 * whichever comes last. handleAdFinished tries again through the same check.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo
import com.lorvaria.cleaner.module.home.boost.model.QuickenModel
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.lorvaria.cleaner.view.AnimationFinishView
import com.lorvaria.cleaner.view.BoostScanView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AppPrefs
import unnamed.AppUtils2
import unnamed.BoostManager
import unnamed.BoostScanAnimatorListener
import unnamed.CacheState
import unnamed.KillProcessTask
import unnamed.MemoryInfoTask
import unnamed.MmkvStore2
import unnamed.NativeAdRenderFactoryImpl
import unnamed.NewQuickenBoostTask
import unnamed.QuickenAdListener2
import unnamed.QuickenCloseListener

/**
 * The memory-boost page (J05): scans the apps QuickenModel picks, then boosts on its own
 * (NewQuickenBoostTask): kills the chosen apps' background processes while the rocket flies, and
 * opens the result page with the number of apps boosted.
 */
@Route(path = "/boost/BoostActivity")
class NewQuickenActivity : AppCompatActivity() {
    /**
     * A flag held on the page for the boost code to read and set. It is not read in this class.
     */
    var isBoostStarted = false
    var adWorker: AdWorker? = null
    /** The page's video ad (QuickenAdListener): shown once loaded, the 30034 ad follows it. */
    var videoAdWorker: AdWorker? = null
    var fromPage: String = ""
    /**
     * rocketEnded and a boostedCount of at least 0 are the two gates for the result page. A count
     * of -1 means the kill has not reported yet.
     */
    private var rocketEnded = false
    private var boostedCount = -1

    /**
     * Looks the view up again on each call, with no cache.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_quicken)
        // The caller's page name, passed on to the result page. It is empty when the extra is
        // missing.
        fromPage = intent?.getStringExtra("from") ?: ""
        findViewById<View>(R.id.iv_back).setOnClickListener(QuickenCloseListener(this))

        val scanView = findViewById<BoostScanView>(R.id.boost_scan)
        findViewById<SecurityLottieAnimationView>(R.id.lottie_view_scan).playAnimation()
        scanView.rotationAnimator.duration = 2000L
        scanView.rotationAnimator.start()
        val model = ViewModelProvider(this).get(QuickenModel::class.java)
        // Each emission adds another listener and restarts the animator, so each emission
        // schedules its own boost task.
        model.appList.observe(this, Observer<ArrayList<BoostAppInfo>> {
            // the scan ends once the apps are read; the boost then starts by itself
            scanView.rotationAnimator2.duration = 1000L
            scanView.rotationAnimator2.addListener(BoostScanAnimatorListener(scanView) {
                AppUtils2.postDelayed(NewQuickenBoostTask(this), 500L)
            })
            scanView.rotationAnimator2.start()
        })
        // The observer is registered before the scan starts, so an early result is not missed.
        model.scanApps(this)

        // In review mode no ad is built, and adWorker stays null.
        if (!AppPrefs.isReviewMode(this)) {
            adWorker = AdWorker(this, SceneAdRequest("30034"), AdWorkerParams().apply {
                setBannerContainer(findViewById<FrameLayout>(R.id.fl_ad_container))
                setCusStyleRenderFactory(NativeAdRenderFactoryImpl.INSTANCE)
            }, QuickenAdListener2(this))
            // restartLoad starts the load. QuickenAdListener2 then receives the ad events.
            adWorker?.restartLoad()
        }
    }

    /** The rocket has flown: the finish animation plays, then the result page opens once the kill is done too. */
    fun onRocketEnd() {
        findViewById<View>(R.id.boosting_view).visibility = View.GONE
        val finishView = findViewById<AnimationFinishView>(R.id.animation_finish_view)
        finishView.visibility = View.VISIBLE
        // rocketEnded is set only in the finish animation's callback, so the result page never
        // opens before this animation has run.
        finishView.showFinish({
            rocketEnded = true
            showResultPage()
        }, "加速完成", "手机加速", false)
    }

    /** The chosen apps' processes are killed. */
    fun onBoostDone(count: Int) {
        // Any count of 0 or more opens the gate, including 0 when no process list came back.
        boostedCount = count
        showResultPage()
    }

    /** The video ad is over (closed, failed or not shown): the result page opens once the boost is done. */
    fun handleAdFinished() {
        // No flag is set here. This is just one more chance for the gates in showResultPage to
        // pass.
        showResultPage()
    }

    private fun showResultPage() {
        // For example, if the kill reports 3 apps before the rocket ends, this returns. When the
        // finish animation ends, the page opens with "3款软件". isFinishing stops a second start
        // after that.
        if (!rocketEnded || boostedCount < 0 || isFinishing) {
            return
        }
        // The first argument is 1 here, while the junk-clean page passes 0.
        NewResultPageActivity.start(1, "加速完成", fromPage, "手机加速", "已优化", "${boostedCount}款软件", this, true)
        finish()
    }

    companion object {
        /**
         * A static value shared by every instance of this page.
         */
        @JvmField
        var pageState = 0
    }
}

/** Ends the rocket animation's wait: hands over to the page. */
class `NewQuickenActivity$startBoostAnimation$1`(private val activity: NewQuickenActivity) : () -> Unit {
    /**
     * Runs on whatever thread invokes the callback, and hands over straight to the page.
     */
    override fun invoke() {
        activity.onRocketEnd()
    }
}

/**
 * The boost: BoostManager's KillProcessTask kills the background processes of the apps chosen on
 * the page, the boost time is recorded and the count of killed apps goes to the page.
 * [firstMemory]/[firstAvailMemory]: the memory before.
 */
class `NewQuickenActivity$boost$1`(
    private val activity: NewQuickenActivity,
    private val firstMemory: Long,
    private val firstAvailMemory: Long
) : Runnable {
    override fun run() {
        // The view model is the same instance the page created. If no list has been posted,
        // nothing is selected and the kill runs on an empty list.
        val apps = ViewModelProvider(activity).get(QuickenModel::class.java).getBoostApps().value ?: ArrayList()
        val manager = BoostManager(activity)
        // Runs on this thread before the observer is added, so it finishes before the kill starts.
        MemoryInfoTask(manager).run()
        // The handler uses the main looper, so onBoostDone runs on the main thread. Returning true
        // marks every message as handled, and messages with other codes are ignored.
        manager.addObserver(Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == BoostManager.MSG_KILL_RESULT) {
                // If obj is not a list, the count is 0, which still opens the count gate.
                activity.onBoostDone((msg.obj as? ArrayList<*>)?.size ?: 0)
            }
            true
        })
        // The same time is written to both stores before the kill starts.
        val now = System.currentTimeMillis()
        CacheState.getInstance().lastBoostTime = now
        MmkvStore2.kv.encode("key_boost_pre_clean_time", now)
        // Only apps marked selected are passed, copied into a new list. false is passed through
        // unchanged to KillProcessTask.
        KillProcessTask(manager, ArrayList(apps.filter { it.selected }), false).run()
    }
}
