/*
 * Runs an idle timer on the home screen. start records the host activity and posts
 * homeInterstitialPageTask after interval(), restartLoop cancels and reposts it on each user
 * action, and stop cancels both tasks and drops the host. When an ad is held, scheduleRetry shows
 * it on the host or tries again every second. Once the ad ends, loadAd clears the round and
 * restarts the timer. All state lives in this object's fields and stored counters, shared by every
 * caller on the UI thread.
 */
package com.lorvaria.cleaner.home.utils

import android.app.Activity
import com.xm.ark.adcore.core.AdWorker
import unnamed.InsertPageTimeStore
import unnamed.MmkvStore
import unnamed.ThreadHelper
import unnamed.homeInterstitialPageTask

/**
 * 首页无操作插屏：首页上 showInterval 秒（默认 10 分钟）没有操作就加载并展示插屏（广告位 20004），
 * 每 24 小时最多 showLimit 次（默认 10 次）。用户一有操作就重新计时。
 */
object HomeNoActionInsertPageUtil {

    /** 服务端下发的首页插屏配置 */
    class HomeConfig(@JvmField var showInterval: Int = 600, @JvmField var showLimit: Int? = 10)

    @JvmField
    var mHomeConfig: HomeConfig? = null

    /** 展示插屏的首页（在前台时） */
    @JvmField
    var mInterstitialAdWorkerLoad: Activity? = null

    @JvmField
    var mInterstitialAdWorker: AdWorker? = null

    /** 本轮插屏已在加载，首页还没准备好时先不发起 */
    @JvmField
    var isLoadInterstitialData = false

    /** 本轮的插屏（加载完成后展示） */
    @JvmStatic
    val preloadedAd: AdWorker?
        get() = mInterstitialAdWorker

    /** 首页不在前台时等待展示的次数 */
    @JvmField
    var retryCount = 0

    @JvmField
    var isRetryEnabled = true

    /** 插屏正在展示；展示时记下本次时间和 24 小时内的次数 */
    @JvmStatic
    var isShowing = false
        set(value) {
            field = value
            if (value) {
                MmkvStore.putInt("SHOW_INSERT_PAGE_NUMBER", getInsertPageNumber() + 1)
                MmkvStore.kv.encode("SHOW_INSERT_PAGE_TIME", System.currentTimeMillis())
            }
        }

    private val showTask = Runnable { scheduleRetry() }

    @JvmStatic
    fun getInsertPageLoop24StarTime(): Long = MmkvStore.getLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", 0L)

    @JvmStatic
    fun getInsertPageTime(): Long = MmkvStore.getLong("SHOW_INSERT_PAGE_TIME", 0L)

    @JvmStatic
    fun getInsertPageNumber(): Int = InsertPageTimeStore.insertPageNumber

    /**
     * Milliseconds from the config, or 600 seconds when there is no config; showInterval 600 gives
     * 600 * 1000 = 600000.
     */
    private fun interval(): Long = (mHomeConfig?.showInterval ?: 600) * 1000L

    /** 首页回到前台：开始计时 */
    @JvmStatic
    fun start(activity: Activity) {
        mInterstitialAdWorkerLoad = activity
        restartLoop()
    }

    /** 离开首页：停止计时 */
    @JvmStatic
    fun stop() {
        ThreadHelper.removeFromUiThread(homeInterstitialPageTask)
        ThreadHelper.removeFromUiThread(showTask)
        mInterstitialAdWorkerLoad = null
    }

    /** 重新开始一轮计时（用户有操作，或本轮不展示） */
    @JvmStatic
    fun restartLoop() {
        // Removing the task first keeps only one timer pending. Nothing is posted when there is no
        // host (after stop) or while an ad is showing.
        ThreadHelper.removeFromUiThread(homeInterstitialPageTask)
        if (mInterstitialAdWorkerLoad != null && !isShowing) {
            ThreadHelper.runInUiThreadDelayed(homeInterstitialPageTask, interval())
        }
    }

    /** 本轮插屏结束（关闭或失败）：丢掉它，开始下一轮 */
    @JvmStatic
    fun loadAd() {
        mInterstitialAdWorker = null
        retryCount = 0
        isLoadInterstitialData = false
        restartLoop()
    }

    /** 展示已加载的插屏；首页不在前台时 1 秒后再试 */
    @JvmStatic
    fun scheduleRetry() {
        val ad = preloadedAd ?: return
        val host = mInterstitialAdWorkerLoad
        if (isShowing) return
        if (host != null && !host.isFinishing) {
            ad.show(host)
        } else {
            retryCount++
            ThreadHelper.runInUiThreadDelayed(showTask, 1000L)
        }
    }
}
