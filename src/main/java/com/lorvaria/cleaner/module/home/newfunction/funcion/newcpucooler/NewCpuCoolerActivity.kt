/*
 * onCreate reads the caller's "from" extra, wires the back button and starts the scan Lottie,
 * whose listener carries the flow on. openResultPage ends the flow by recording the time and
 * passing the cooled degrees and fromPage to the result page. isStopped is true from onStop until
 * the next onStart. The ad worker is kept here so CpuCoolerCallback and clearAdState share one
 * reference.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.xm.ark.adcore.core.AdWorker
import unnamed.CacheState
import unnamed.CpuCoolerAnimatorListener2
import unnamed.CpuCoolerCloseListener
import kotlin.random.Random

/**
 * The CPU cooler (J07): a scan animation, the phone's temperature (CpuCoolerScanResultView), the
 * cooling animation that counts it down by [coolDownDegrees], then the result page.
 */
@Route(path = "/boost/CPUCoolerActivity")
class NewCpuCoolerActivity : AppCompatActivity() {
    /** Degrees the cooling takes off the shown temperature. */
    val coolDownDegrees = MutableLiveData((3..8).random(Random.Default))
    var isStopped = false
    /** The full-screen ad between the cooling and the result page (NewCpuCoolerAdListener). */
    var adWorker: AdWorker? = null
    var fromPage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_cpu_cooler)
        // A missing intent or extra gives an empty fromPage rather than null.
        fromPage = intent?.getStringExtra("from") ?: ""
        findViewById<View>(R.id.iv_back).setOnClickListener(CpuCoolerCloseListener(this))
        val scan = findViewById<SecurityLottieAnimationView>(R.id.lottie_view_scan)
        scan.addAnimatorListener(CpuCoolerAnimatorListener2(this))
        scan.playAnimation()
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    fun openResultPage() {
        // Once finish has begun, this return keeps a second call from opening the result page
        // again.
        if (isFinishing) {
            return
        }
        CacheState.getInstance().lastCpuCoolerTime = System.currentTimeMillis()
        // If coolDownDegrees holds 5, the last text reads 5°C. Its first value is one draw from 3
        // to 8, made when the activity object is built.
        NewResultPageActivity.startResultPage(
            2, "降温完成", fromPage, "手机降温", "已降温", "${coolDownDegrees.value}°C", this, true
        )
        finish()
    }

    companion object {
        /** The page's state when its close button is tapped (NewCpuCoolerClickListener). */
        @JvmField
        var pageState = 0

        /** The full-screen ad is done with (closed, failed or not shown): its worker is let go. */
        @JvmStatic
        fun clearAdState(activity: NewCpuCoolerActivity) {
            // refreshOnUi is called before the reference is dropped. With no worker the call is
            // skipped and the field stays null.
            activity.adWorker?.refreshOnUi()
            activity.adWorker = null
        }
    }
}
