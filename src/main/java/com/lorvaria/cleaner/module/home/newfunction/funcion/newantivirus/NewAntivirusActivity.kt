/*
 * Collects the labels of installed apps and hands them to NewAntivirusScanView. When the scan
 * ends, showScanFinish shows the finish text and Lottie, and that Lottie's listener carries on
 * toward the optimize step. gotoResultPage then records the time and opens the result page.
 * dangerCount and instance live in the companion. onCreate resets the count to 0 and makes this
 * the current instance; onDestroy clears instance only if it still points here.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.view.NewAntivirusOptimizeView
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.view.NewAntivirusScanView
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.xm.ark.adcore.core.AdWorker
import unnamed.AntivirusAnimationListener
import unnamed.CacheState
import unnamed.VoidResult

/**
 * 病毒查杀：扫描已安装的应用 → 扫描完成（风险个数）→ 手机优化 → 结果页。
 * 没有病毒引擎，扫描只逐个过一遍已安装的应用，不判定风险。
 */
@Route(path = "/boost/NewAntivirusActivity")
class NewAntivirusActivity : BaseActivity() {

    /** 底部 banner 广告 */
    var mAdWorker: AdWorker? = null

    /** 扫描过的应用名 */
    var scannedApps: List<String> = emptyList()

    private val viewCache = HashMap<Int, View>()

    /**
     * Only views that are found get cached; a missing id returns null and is looked up again next
     * time.
     */
    fun `_$_findCachedViewById`(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        dangerCount = 0
        setContentView(R.layout.activity_new_antivirus)
        findViewById<View>(R.id.iv_antivirus_back).setOnClickListener { finish() }
        val pm = packageManager
        // A flag of 0 asks for no extra metadata. loadLabel gives each app's display label, or its
        // package name when it has none.
        scannedApps = pm.getInstalledApplications(0).map { it.loadLabel(pm).toString() }
        (`_$_findCachedViewById`(R.id.view_new_antivirus_optimize) as NewAntivirusOptimizeView).vipCallback = {
            `NewAntivirusActivity$startOptimizeLottie$1$1`(this).invoke()
        }
        (`_$_findCachedViewById`(R.id.view_new_antivirus_scan) as NewAntivirusScanView).startScan(scannedApps) { showScanFinish() }
    }

    /** 扫描结束：显示扫描了几个应用、发现几个风险，播完后进入优化 */
    fun showScanFinish() {
        // GONE hides the scan view and also frees its layout space.
        `_$_findCachedViewById`(R.id.view_new_antivirus_scan)?.visibility = View.GONE
        (`_$_findCachedViewById`(R.id.tv_antivirus_scan_finish) as TextView).text =
            getString(R.string.antivirus_scan_finish, scannedApps.size, dangerCount)
        `_$_findCachedViewById`(R.id.cl_new_antivirus_scan_finish_text)?.visibility = View.VISIBLE
        val finishLottie = `_$_findCachedViewById`(R.id.lv_new_antivirus_scan_finish) as SecurityLottieAnimationView
        finishLottie.visibility = View.VISIBLE
        finishLottie.addAnimatorListener(AntivirusAnimationListener(this))
        // The animation is rewound to the start so a replay shows all of it.
        finishLottie.progress = 0f
        finishLottie.playAnimation()
    }

    /** 记下查杀时间，打开结果页 */
    fun gotoResultPage() {
        // More than one end callback leads here. Once finish has been called, isFinishing is true,
        // so a second call cannot open the result page twice.
        if (isFinishing) return
        CacheState.getInstance().lastVirusScanTime = System.currentTimeMillis()
        // The 4 and false are passed as they stand, and the scanned-app count fills the content
        // string.
        NewResultPageActivity.startResultPage(
            4,
            getString(R.string.antivirus_result_tip),
            "",
            getString(R.string.antivirus_title),
            getString(R.string.antivirus_result_desc),
            getString(R.string.antivirus_result_content, scannedApps.size),
            this,
            false
        )
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is by identity, so a newer instance created before this one is destroyed is
        // not cleared.
        if (instance === this) instance = null
        mAdWorker?.refreshOnUi()
    }

    companion object {
        /** 扫描发现的风险个数 */
        @JvmField
        var dangerCount = 0

        @JvmField
        var instance: NewAntivirusActivity? = null
    }
}

/** 优化动画结束后去结果页 */
class `NewAntivirusActivity$startOptimizeLottie$1$1`(val activity: NewAntivirusActivity) : () -> VoidResult {
    override fun invoke() = activity.gotoResultPage()
}

/** 优化后的广告结束后去结果页 */
class `NewAntivirusActivity$startOptimizeLottie$1$2`(val activity: NewAntivirusActivity) : () -> Unit {
    override fun invoke() = activity.gotoResultPage()
}
