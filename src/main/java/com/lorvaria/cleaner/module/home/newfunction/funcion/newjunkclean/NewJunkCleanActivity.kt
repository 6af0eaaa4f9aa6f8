/*
 * The page moves through scan, list, cleaning animation and result page. onCreate wires the scan
 * view, the animation view and both buttons to outside listeners, then posts ScanFinishRunnable.
 * Cleaning goes through refreshPage: the view model deletes the chosen entries from cacheList and
 * apkList, and refreshView swaps the list for the animation. Both result paths end in
 * showCleanResult. It opens the result page once, using the text refreshView stored in the
 * companion's junkSizePair, and then closes this activity.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.ad.VideoAdWorker
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.model.NewJunkCleanViewModel
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import androidx.lifecycle.ViewModelProvider
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo
import com.xm.ark.adcore.core.AdWorker
import unnamed.JunkCleanClickListener
import unnamed.JunkCleanResultListener
import unnamed.NewJunkScanCallback
import unnamed.JunkCleanClickListener2
import unnamed.FileSizeUtils
import unnamed.ScanFinishRunnable

/** Junk clean: scans this device's junk, lists it, deletes what stays checked, then the result page. */
@Route(path = "/boost/JunkCleanActivity")
class NewJunkCleanActivity : BaseActivity(), View.OnClickListener {

    /**
     * The freed size that refreshView formats for the result text. It is set outside this class
     * before cleaning starts.
     */
    var junkSize = 0L
    /**
     * Handed to the view model together with apkList when refreshPage runs. Both start empty.
     */
    var cacheList: List<OneLevelGarbageInfo> = ArrayList()
    var apkList: List<OneLevelGarbageInfo> = ArrayList()
    var adWorker: AdWorker? = null
    /** The 30030 interstitial: JunkCleanResultListener loads it here, AdShowRunnable shows it as adWorker. */
    var interstitialAdWorker: AdWorker?
        get() = adWorker
        set(value) {
            adWorker = value
        }
    var videoAdWorker: VideoAdWorker? = null

    lateinit var scanFinishView: NewJunkScanFinishView
    lateinit var cleanLottieView: NewJunkCleanLottieView
    /**
     * Set the first time showCleanResult runs, so later calls from other listeners neither start a
     * second result page nor call finish again.
     */
    private var resultShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_junk_clean)
        scanFinishView = findViewById(R.id.junk_scan_finish_view)
        cleanLottieView = findViewById(R.id.junk_clean_lottie_view)
        // The scan view reports the user's choice through this listener, which holds the activity.
        scanFinishView.cleanListener = NewJunkScanCallback(this)
        // The animation view calls this when its animation reaches the result.
        cleanLottieView.callback = JunkCleanResultListener(this)
        findViewById<View>(R.id.iv_back).setOnClickListener(JunkCleanClickListener(this))
        // The clean button's listener holds the scan view, not the activity.
        findViewById<View>(R.id.btn_clean).setOnClickListener(JunkCleanClickListener2(scanFinishView))
        // Posting puts ScanFinishRunnable on the view's message queue, so it runs after onCreate
        // returns and the layout is attached.
        scanFinishView.post(ScanFinishRunnable(scanFinishView, this))
    }

    /**
     * Only the back button's id is acted on here. Any other clicked view is ignored.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.iv_back) {
            finishPage()
        }
    }

    /** Cleaning starts: the list gives way to the cleaning animation. */
    fun refreshView() {
        // sizePair's number format and units are hidden strings (its empty pattern gives no number from
        // 1000 B on), so the freed size is formatted here.
        junkSizePair = FileSizeUtils.formatFileSizeParts(junkSize)
        scanFinishView.visibility = View.GONE
        findViewById<TextView>(R.id.btn_clean).visibility = View.GONE
        cleanLottieView.startClean()
    }

    /** After the threshold check lets the clean go on: clean what was chosen. */
    fun refreshPage() {
        // ViewModelProvider(this) returns the same view model instance on each call for this
        // activity. loadData hands the deletion to TaskExecutor and returns at once, so
        // refreshView starts the animation without waiting for the files to be deleted.
        ViewModelProvider(this).get(NewJunkCleanViewModel::class.java).loadData(cacheList, apkList)
        refreshView()
    }

    fun onMember() {
        refreshPage()
    }

    fun showCleanResult() {
        // For example, if the animation's end and a second listener both call this, only the first
        // call opens the result page.
        if (resultShown) return
        resultShown = true
        NewResultPageActivity.start(
            0,
            "清理完成",
            "垃圾清理页",
            "垃圾清理",
            "已清理",
            junkSizePair.first + junkSizePair.second + "垃圾",
            this,
            true
        )
        // The activity closes right after starting the result page, so back from the result page
        // skips this page.
        finish()
    }

    fun showResultPage() {
        showCleanResult()
    }

    fun finishPage() {
        finish()
    }

    companion object {
        /**
         * These companion fields are static through JvmField. One value is shared by every
         * instance and outlives any single activity.
         */
        @JvmField
        var sizePair: Pair<String, String> = Pair("0", "")

        @JvmField
        var gigabytePair: Pair<String, String> = Pair("0", "")

        @JvmField
        var junkSizePair: Pair<String, String> = Pair("0", "")

        /**
         * Static entry point for listener classes that hold the activity.
         */
        @JvmStatic
        fun showCleanResult(activity: NewJunkCleanActivity) {
            activity.showCleanResult()
        }

        /** Not a member: the clean is not run, the result page follows (as past the threshold). */
        @JvmStatic
        fun onNonMember(activity: NewJunkCleanActivity) {
            // Takes the same path as showCleanResult, without refreshView, so the result text is
            // whatever junkSizePair already holds.
            activity.showCleanResult()
        }
    }
}
