/*
 * startScan starts the radar and plays the scan Lottie from progress 0. While the Lottie runs,
 * each update maps its progress fraction onto apps to show one app name and a running count. The
 * block given to ScanAnimationListener stops the radar and then calls onEnd.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.virus.view.RadarView
import unnamed.ScanAnimationListener

/** 查杀扫描：雷达与扫描动画，动画进行时逐个显示正在扫描的应用，动画结束交给 onEnd */
class NewAntivirusScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val viewCache = HashMap<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_antivirus_scan, this, true)
    }

    fun findCachedViewById(id: Int): View = viewCache.getOrPut(id) { findViewById(id) }

    fun startScan(apps: List<String>, onEnd: () -> Unit) {
        (findCachedViewById(R.id.rv_antivirus_radar) as RadarView).start()
        val appText = findCachedViewById(R.id.tv_antivirus_scan_app) as TextView
        val countText = findCachedViewById(R.id.tv_antivirus_scan_count) as TextView
        val lottie = findCachedViewById(R.id.lv_antivirus_scan) as SecurityLottieAnimationView
        lottie.addAnimatorUpdateListener { animation ->
            if (apps.isEmpty()) return@addAnimatorUpdateListener
            // For 40 apps, a fraction of 0.5 gives index 20 and the count text 21/40. A fraction
            // of 1.0 would give 40, which coerceIn holds at 39, so the last text is 40/40.
            val index = (animation.animatedFraction * apps.size).toInt().coerceIn(0, apps.size - 1)
            appText.text = context.getString(R.string.antivirus_scanning_app, apps[index])
            countText.text = context.getString(R.string.antivirus_scanned_count, index + 1, apps.size)
        }
        lottie.addAnimatorListener(ScanAnimationListener({
            (findCachedViewById(R.id.rv_antivirus_radar) as RadarView).stop()
            onEnd()
        }, this))
        lottie.progress = 0f
        lottie.playAnimation()
    }
}
