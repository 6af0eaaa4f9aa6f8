/*
 * Inflates the optimise-stage layout and keeps the result ball's Lottie view and the result
 * layout. The animator listener on the ball is attached once, when the view is built. Because it
 * holds this view, it can reach both fields when the ball's animation changes state.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import unnamed.PowerSavingAnimatorListener

/** The optimise stage of power saving: the optimise animation, then the result ball and text. */
class NewPowerSavingLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Nullable because findViewById returns null if the inflated layout lacks the id.
     */
    val resultLottieView: SecurityLottieAnimationView?
    val resultLayout: View?

    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_power_saving_lottie, this, true)
        resultLottieView = findViewById(R.id.lv_view_power_saving_ball)
        resultLayout = findViewById(R.id.ll_power_saving_result)
        // Attached only once, so every later play of the ball reaches the same listener.
        resultLottieView?.addAnimatorListener(PowerSavingAnimatorListener(this))
    }
}
