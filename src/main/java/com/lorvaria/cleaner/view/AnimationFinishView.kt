/*
 * Builds a completion screen from an inflated layout. showFinish fills in the title and subtitle,
 * shows the animation and description rows, and decides whether the ad row is visible. It then
 * plays the animation and, after one second, posts a runnable that carries this view and the
 * caller's callback. Every lookup of a child view by id goes through a map.
 */
package com.lorvaria.cleaner.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo
import com.lorvaria.cleaner.module.home.boost.model.QuickenModel
import unnamed.AppPrefs
import unnamed.AppUtils2
import unnamed.LottieFinishRunnable

class AnimationFinishView @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    LinearLayout(context, attr) {
    /**
     * Only found views are stored. A missing id returns null without an entry, so it is searched
     * for again on the next call.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    init {

        LayoutInflater.from(context).inflate(R.layout.animation_finish_view_layout, this, true)
    }


    /**
     * 展示动画完成
     */
    fun showFinish(onFinish: () -> Unit, title: String?, subTitle: String?, showAd: Boolean) {
        (getCachedView(R.id.tv_title) as TextView).text = title
        (getCachedView(R.id.tv_sub_title) as TextView).text = subTitle
        (getCachedView(R.id.lottieview_finish) as SecurityLottieAnimationView).visibility = View.VISIBLE
        (getCachedView(R.id.ll_boost_finish_desc) as LinearLayout).visibility = View.VISIBLE
        // Review mode hides the ad row whatever showAd says. Outside review mode, showAd true
        // gives VISIBLE and false gives GONE.
        if (AppPrefs.isReviewMode(context)) {
            (getCachedView(R.id.ll_play_ad) as LinearLayout).visibility = View.GONE
        } else {
            (getCachedView(R.id.ll_play_ad) as LinearLayout).visibility = if (showAd) View.VISIBLE else View.GONE
        }

        (getCachedView(R.id.lottieview_finish) as SecurityLottieAnimationView).playAnimation()
        (getCachedView(R.id.lottieview_finish) as SecurityLottieAnimationView).addAnimatorListener(
            EmptyAnimatorListener()
        )
        (getCachedView(R.id.ll_boost_finish_desc) as LinearLayout).visibility = View.VISIBLE
        // onFinish is not called directly. It goes to LottieFinishRunnable, which is posted to run
        // 1000 ms from now.
        AppUtils2.postDelayed(LottieFinishRunnable(this, onFinish), 1000)

    }

    fun findCachedViewById(id: Int): View? = getCachedView(id)

    /**
     * showFinish casts each result to a non-null view type, so the layout must contain every id
     * used there.
     */
    private fun getCachedView(id: Int): View? = cachedViews.getOrPut(id) { findViewById(id) ?: return null }

    private class EmptyAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    var appDatas: ArrayList<BoostAppInfo>? = null
    var appDatasIndex = DEFAULT_VALUE
    var mQuickModel: QuickenModel? =  null


}
