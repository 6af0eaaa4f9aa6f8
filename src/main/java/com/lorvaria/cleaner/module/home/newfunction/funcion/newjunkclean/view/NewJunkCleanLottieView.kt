/*
 * Runs the cleaning stage: startClean shows the view, plays the clean Lottie file, and drives a
 * two-second 0-to-1 animator. On each frame the animator calls JunkCleanAnimatorListener, and when
 * it ends it calls JunkCleanAnimListener. Both listeners hold this view and can reach callback,
 * isFinishShown and adWorker. callback is how the page learns that the result should be shown.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import unnamed.JunkCleanAnimListener
import unnamed.JunkCleanAnimatorListener

/** The cleaning animation: the freed size counts up, then the finish ball, then the result. */
class NewJunkCleanLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Implemented by the page so it can be told to move to its result.
     */
    interface ResultViewListener {
        fun onEnterResultView()
    }

    var callback: ResultViewListener? = null
    /**
     * A flag the animation listeners can read and set on this view.
     */
    var isFinishShown = false
    /** The feed ad under the cleaning animation (JunkCleanAdCallback). */
    var adWorker: com.xm.ark.adcore.core.AdWorker? = null

    init {
        // The layout is inflated directly into this frame, so its views can be found with
        // findViewById on the view itself.
        LayoutInflater.from(context).inflate(R.layout.view_new_junk_clean_lottie, this, true)
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * Each call builds a new animator without cancelling an earlier one, so calling it twice runs
     * two counters and two end listeners.
     */
    fun startClean() {
        visibility = View.VISIBLE
        val lottie = findViewById<SecurityLottieAnimationView>(R.id.lottie_view_junk_clean)
        lottie.setAnimation("lottie/newjunkclean/new_junk_clean.json")
        lottie.playAnimation()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // With a 2000 ms run, the animated value is about 0.5 at 1000 ms, and the end listener
        // fires once the value reaches 1.
        animator.duration = 2000L
        animator.addUpdateListener(JunkCleanAnimatorListener(this))
        animator.addListener(JunkCleanAnimListener(this))
        animator.start()
    }
}
