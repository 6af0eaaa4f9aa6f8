/*
 * Shows a junk-clean animation with a result callback. startCleanAnimation begins three things
 * together: a 3-second count-up of the freed size, a 3-second background colour transition and the
 * main Lottie animation. When the main animation ends, the isAnimationPlayed flag lets
 * startFinishAnimation run only once; it swaps the counter and main animation for the finished
 * layout and a second Lottie animation. One second later it calls the listener registered through
 * setEnterCallback. releaseResources stops and clears both Lottie views.
 */
package com.velratix.clean_wx.view

import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.lorvaria.base.utils.LogUtils
import com.velratix.clean_wx.R
import com.velratix.clean_wx.ad.HomeAdStyle
import com.velratix.clean_wx.utils.NewFunctionUtils
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

import java.text.DecimalFormat

import unnamed.AdCallbackAdapter
import unnamed.AppPrefs
import unnamed.Checks
import unnamed.StringDecoder

class WxJunkCleanLottieView(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    /**
     * This is set the first time the main animation ends and never reset. The finish sequence
     * therefore runs at most once per view instance, even if startCleanAnimation is called again.
     */
    private var isAnimationPlayed = false
    /**
     * Only one listener is held. A later setEnterCallback replaces it, and null means the final
     * step does nothing.
     */
    private var onEnterResultListener: onEnterResultViewListener? = null

    init {
        // Because attachToRoot is true, the layout's views become children of this view, so every
        // later findViewById call searches this view's own subtree.
        LayoutInflater.from(context).inflate(R.layout.view_wx_junk_clean_lottie_layout, this, true)
    }

    fun setEnterCallback(onEnterResultListener: onEnterResultViewListener?) {
        this.onEnterResultListener = onEnterResultListener
    }

    private var mAdWorker: AdWorker? = null
    private fun loadAd() {
        if (AppPrefs.isReviewMode(context)) return

        if (mAdWorker == null) {
            val request = SceneAdRequest(StringDecoder.decode(""))
            val workerParams = AdWorkerParams()
            workerParams.setCusStyleRenderFactory { adSource, context, parent, nativeAd -> HomeAdStyle(context, parent) }
            workerParams.setBannerContainer(findViewById<FrameLayout>(R.id.fl_ad_bottom))
            mAdWorker = AdWorker(context, request, workerParams, object : AdCallbackAdapter() {
                override fun onAdShowed() {
                    super.onAdShowed()
                    Checks.animateIn(findViewById<FrameLayout>(R.id.fl_ad_bottom))
                }

                override fun onAdShowFailed() {
                    // do nothing
                }

                override fun onAdFailed(s: String) {
                }

                override fun onAdLoaded() {
                    if (findViewById<FrameLayout?>(R.id.fl_ad_bottom) != null) {
                        findViewById<FrameLayout>(R.id.fl_ad_bottom).removeAllViews()
                    }
                    if (mAdWorker != null) mAdWorker!!.preloadForActivity((context as Activity))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    findViewById<FrameLayout>(R.id.fl_ad_bottom).visibility = View.INVISIBLE
                }

                override fun onAdClicked() {
                }

                override fun onRewardFinish() {
                    super.onRewardFinish()
                }

                override fun onSkippedVideo() {
                    super.onSkippedVideo()
                }

                override fun onStimulateSuccess() {
                    super.onStimulateSuccess()
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                }

            })
        }

        mAdWorker?.restartLoad()
    }

    /**
     * The listener is read when the Runnable runs, not when it is created, so a listener changed
     * or cleared during the one-second delay takes effect.
     */
    private fun showResultsView(): Runnable {
        return Runnable {
            onEnterResultListener?.onEnterResultView()
        }
    }

    /**
     * The 3000 ms duration matches the count-up in startValueLottie, so the colour change and the
     * number finish together.
     */
    private fun startColorLottie() {
        NewFunctionUtils.startBgAnimation(
            findViewById<GradientDrawableConstraintLayout>(R.id.layout_lottie_junk_clean).junkCleanDarkColor,
            findViewById<GradientDrawableConstraintLayout>(R.id.layout_lottie_junk_clean).junkCleanLightColor,
            findViewById<GradientDrawableConstraintLayout>(R.id.layout_lottie_junk_clean),
            3000L
        )
    }

    private fun startFinishAnimation() {
        findViewById<TextView>(R.id.group_tv_free_size).visibility = View.GONE
        findViewById<TextView>(R.id.group_tv_unit).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.lottie_view_junk_clean).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_junk_clean_finished)?.visibility = View.VISIBLE
        // The non-null assertion means this layout must contain the finish animation view, or this
        // call throws.
        findViewById<LottieAnimationView>(R.id.lottie_view_junk_clean_finish)!!.apply {
            visibility = View.VISIBLE
            if (!isAnimating) {
                // The finish animation is cancelled and reloaded only when it is not already
                // playing, so a running finish animation is never restarted.
                cancelAnimation()
                setAnimation(StringDecoder.decode(""))
                playAnimation()
            }
        }
        // The result callback is posted one second after the finish animation starts.
        Checks.runDelayed(showResultsView(), 1000L)
    }

    /**
     * lottieSize must parse as a Float, or toFloat throws inside the update listener on every
     * frame.
     */
    private fun startValueLottie(lottieSize: String, lottieSizeUnit: String) {
        ValueAnimator.ofFloat(800f, 0f).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                StringDecoder.decode("") + animatedValue
                LogUtils.isDebug

                val formatValue = DecimalFormat(StringDecoder.decode(""))
                // The text grows with the animation fraction, not with the 800-to-0 value.
                // Example: for lottieSize "120", a fraction of 0.5 shows 60 formatted by the
                // pattern, and the end shows 120 under the decelerating curve.
                val s = formatValue.format(lottieSize.toFloat() * it.animatedFraction).toString()
                findViewById<TextView>(R.id.group_tv_free_size).text = s
                findViewById<TextView>(R.id.group_tv_unit).text = lottieSizeUnit

            }
            duration = 3000L
            start()
        }
    }

    /**
     * Both Lottie views must exist in the layout, because these findViewById results are used
     * without a null check.
     */
    fun releaseResources() {
        findViewById<LottieAnimationView>(R.id.lottie_view_junk_clean).apply {
            cancelAnimation()
            setAnimation(null as Animation?)
        }
        findViewById<LottieAnimationView>(R.id.lottie_view_junk_clean_finish).apply {
            cancelAnimation()
            setAnimation(null as Animation?)
        }
    }

    /**
     * A new end listener is added on each call, so repeated calls stack listeners on the same
     * view. The isAnimationPlayed flag still limits the finish sequence to one run.
     */
    fun startCleanAnimation(lottieSize: String, lottieSizeUnit: String) {
        startValueLottie(lottieSize, lottieSizeUnit)
        startColorLottie()
        findViewById<LottieAnimationView>(R.id.lottie_view_junk_clean)?.apply {
            // If the view is already playing, its current animation is kept and only the listener
            // is added.
            if (!isAnimating) {
                setAnimation(StringDecoder.decode(""))
                playAnimation()
            }

            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    if (!isAnimationPlayed) {
                        isAnimationPlayed = true
                        startFinishAnimation()
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {}
            })
        }
    }

    /**
     * The single callback fires one second after the finish animation begins, and only if a
     * listener is set at that moment.
     */
    interface onEnterResultViewListener {
        fun onEnterResultView()
    }
}
