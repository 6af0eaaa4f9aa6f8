/*
 * setVipMode shows or hides the tv_home_vip child, and startAnimation starts an endless pulse on
 * the tv_home_clean child.
 */
package com.lorvaria.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import com.lorvaria.home.R

/**
 * 首页顶部扫描卡片：扫描结束后按钮呼吸动画，非会员时显示开通会员角标
 */
class HomeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun reset() {
        clearAnimation()
    }

    fun setVipMode(showVip: Boolean) {
        // If the badge view is absent, nothing happens.
        findViewById<View>(R.id.tv_home_vip)?.visibility = if (showVip) View.VISIBLE else View.GONE
    }

    fun startAnimation() {
        // Scales from 1 to 1.04 about the view's centre over 800 ms, then back because of REVERSE,
        // so one grow-and-shrink takes 1600 ms and repeats without end.
        val pulse = ScaleAnimation(1f, 1.04f, 1f, 1.04f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        pulse.duration = 800L
        pulse.repeatCount = Animation.INFINITE
        pulse.repeatMode = Animation.REVERSE
        findViewById<View>(R.id.tv_home_clean)?.startAnimation(pulse)
    }
}
