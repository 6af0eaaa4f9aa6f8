/*
 * A FrameLayout holding one TextView. Its countdown is driven by posting countdownRunnable on the
 * view's own message queue, and startCountdown sets remainingTime before the first run. Taps go to
 * BubbleClickListener.
 */
package com.lorvaria.cleaner.module.home.index.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import unnamed.BubbleClickListener
import unnamed.BubbleTimerTask

/**
 * 首页气泡：显示倒计时（mm:ss），倒计时结束后显示完成文字并通知 countdownListener；
 * 可跳转时点击打开 routeUrl。
 */
class BubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface CountdownListener {
        fun onComplete()
    }

    val timeText = TextView(context)
    var routeUrl: String? = null
    var canJump = true
    var remainingTime = 0L
    var isFinished = false
    var completeText: CharSequence = ""
    var countdownListener: CountdownListener? = null
    val countdownRunnable: Runnable = BubbleTimerTask(this)

    init {
        addView(timeText)
        setOnClickListener(BubbleClickListener(this))
    }

    fun startCountdown(millis: Long) {
        // Any pending run is removed first, so calling startCountdown again restarts the countdown
        // instead of running two at once.
        removeCallbacks(countdownRunnable)
        remainingTime = millis
        post(countdownRunnable)
    }
}
