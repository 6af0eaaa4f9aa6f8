package com.lorvaria.cleaner.module.home.newfunction.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A list whose rows slide in one after another while a function page optimises. */
class ListAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var itemAnimator: Animator? = null

    init {
        orientation = VERTICAL
    }

    fun stopItemAnimation() {
        itemAnimator?.cancel()
        itemAnimator = null
    }

    companion object {
        @JvmStatic
        fun startItemAnimation(view: ListAnimationView) {
            view.stopItemAnimation()
            val animators = (0 until view.childCount).map { i ->
                ObjectAnimator.ofFloat(view.getChildAt(i), "translationX", view.width.toFloat(), 0f).apply {
                    startDelay = i * 200L
                    duration = 300L
                }
            }
            view.itemAnimator = AnimatorSet().apply {
                playTogether(animators)
                start()
            }
        }
    }
}
