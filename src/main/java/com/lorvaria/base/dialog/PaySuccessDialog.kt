/*
 * Shows a full-screen, transparent payment-success dialog whose whole setup happens in the
 * constructor. It loads a banner ad into the fl_ad container unless AppPrefs reports review mode,
 * attaches listeners to the close icon and the button, and starts a countdown whose label shows
 * countdownSeconds. The listener objects and the ad callback all receive this dialog. dismiss()
 * tears down in a fixed order: it notifies closeListener, cancels the countdown and calls ooOOooOo
 * on the ad worker, while show() logs a pop_show event.
 */
package com.lorvaria.base.dialog

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.lorvaria.base.R
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

import unnamed.AppPrefs
import unnamed.CloseClickListener
import unnamed.CountdownTimer
import unnamed.EventTracker2
import unnamed.PayDialogDismissListener
import unnamed.PaySuccessAdListener2
import unnamed.StringHelper2

/**
 * 支付成功弹窗
 */
class PaySuccessDialog(context: Context) : AppCompatDialog(context) {

    companion object{
        val INITIAL_FLAG = 0
    }

    /**
     * Read only during construction, because this initializer runs before the init block. With 3,
     * the label reads 我知道了(3s) and the timer gets 3 * 1000 = 3000 ms; assigning a new value later
     * changes neither.
     */
    var countdownSeconds = 3 //默认倒计时时间
    var numberText: TextView? = null
    var countDownTimer: CountDownTimer? = null
    var adWorker: AdWorker? = null
    var adContainer: FrameLayout? = null

    //监听窗口关闭回调
    var closeListener : CloseListener? = null

    interface CloseListener{
        fun close()
    }

    init {
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = layoutParams
        window!!.setWindowAnimations(R.style.AlphaAnimationActivity)
        window!!.setBackgroundDrawableResource(R.color.transparent)
        // requestWindowFeature has to run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_pay_success)
        setCancelable(true)
        numberText = findViewById(R.id.tvNumber)

        adContainer = findViewById(R.id.fl_ad)
        // The context must be an Activity, or construction fails with a ClassCastException.
        val activity = context as Activity
        if (!AppPrefs.isReviewMode(activity) && adContainer != null) {
            if (adWorker == null) {
                val adLoader = SceneAdRequest("20020")
                val adWorkerParams = AdWorkerParams()
                adWorkerParams.bannerContainer = adContainer
                adWorker = AdWorker(activity, adLoader, adWorkerParams, PaySuccessAdListener2(this, activity))
            }
            adWorker?.oO0oo0o()
        }
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener(CloseClickListener(this))
        findViewById<ImageView>(R.id.ivBtn)?.setOnClickListener(PayDialogDismissListener(this))

        numberText?.text = StringHelper2.newBuilderWith("我知道了(").append(countdownSeconds).append("s)").toString()
        countDownTimer = CountdownTimer(this, countdownSeconds * 1000L)
        countDownTimer?.start()
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismiss call, after super.dismiss() has removed the window.
        closeListener?.close()
        countDownTimer?.cancel()
        adWorker?.ooOOooOo()
    }

    override fun show() {
        super.show()
        EventTracker2.trackEvent("pop_show","pop_title","支付成功")
    }

}
