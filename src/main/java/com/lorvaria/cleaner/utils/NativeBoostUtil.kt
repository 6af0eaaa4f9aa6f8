/*
 * Keeps shared state for the deep boost's video ad in one Kotlin object: the worker, the tip view,
 * and flags for load permission, ad loaded and boost done. @JvmField exposes these as plain
 * static-like fields to Java.
 */
package com.lorvaria.cleaner.utils

import android.app.Activity
import com.lorvaria.base.view.NewAdTipView
import com.lorvaria.cleaner.ad.VideoAdWorker
import unnamed.MemoryBoostTask

/**
 * The one video ad of the native (deep) boost: only one may load at a time, with the tip shown
 * while it plays. [startBoost] runs the deep boost itself.
 */
object NativeBoostUtil {
    /**
     * Lets Java callers reach the object as NativeBoostUtil.instance.
     */
    @JvmField val instance: NativeBoostUtil = this
    @JvmField var adWorker: VideoAdWorker? = null
    @JvmField var canLoad = true
    @JvmField var adTipView: NewAdTipView? = null
    @JvmField var isAdLoaded = false
    @JvmField var isBoostDone = false

    /**
     * The deep boost (J06), run by MemoryBoostTask: MemoryEatRunnable kills every installed app's background processes,
     * fills memory so the system reclaims the others, then this process ends (ProcessKiller); the
     * next cold start within 40 s shows the result. [resultData]: the result page's figure.
     */
    fun startBoost(activity: Activity, resultData: String?) {
        // Runs the task synchronously on the calling thread.
        MemoryBoostTask(activity).run()
    }
}
