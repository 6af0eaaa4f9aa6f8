/*
 * Spins the three step icons one after another, each through a full 360-degree turn. Each step's
 * own listener gets this view, so it can swap that step's icon and line when its turn ends. A new
 * startProgress first cancels the running set, so only one sequence plays at a time.
 */
package com.lorvaria.cleaner.module.home.newfunction.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorvaria.cleaner.R
import unnamed.BottomProgressAnimListener
import unnamed.BottomProgressAnimatorListener
import unnamed.BottomProgressAnimatorListener2

/** 底部三步进度：三个图标依次转一圈，每完成一步换成完成图标、连线变白 */
class BottomProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Each id is looked up once, and later calls return the stored view.
     */
    private val viewCache = HashMap<Int, View>()
    private var progressAnimator: AnimatorSet? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_progress, this, true)
    }

    fun findCachedViewById(id: Int): View = viewCache.getOrPut(id) { findViewById(id) }

    fun startProgress() {
        // Cancelling stops the earlier set before a new one starts, so two sequences never turn
        // the same icons at once.
        progressAnimator?.cancel()
        val steps = listOf(
            R.id.iv_bottom_progress_item1 to BottomProgressAnimatorListener(this),
            R.id.iv_bottom_progress_item2 to BottomProgressAnimatorListener2(this),
            R.id.iv_bottom_progress_item3 to BottomProgressAnimListener(this)
        ).map { (id, listener) ->
            ObjectAnimator.ofFloat(findCachedViewById(id), "rotation", 0f, 360f).apply {
                // With three steps of 800 ms each, the sequence takes 2400 ms. The second step
                // starts at 800 ms and the third at 1600 ms.
                duration = 800L
                // The listener sits on its own step, so it fires when that icon's turn ends, not
                // when the whole set ends.
                addListener(listener)
            }
        }
        progressAnimator = AnimatorSet().apply {
            playSequentially(steps)
            start()
        }
    }
}
