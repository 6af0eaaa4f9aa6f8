/*
 * Stacks its children vertically, and startItemAnimation slides them in from the right edge with
 * staggered starts. When the whole set ends, ListAnimationEndListener gets the view. It can read
 * danger through hasDanger and mark the end through onAnimationFinished. Only one item animation
 * is kept at a time, and a new start cancels the one before it.
 */
package com.lorvaria.cleaner.module.home.newfunction.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorvaria.cleaner.R
import unnamed.ListAnimationEndListener

/** A list whose rows slide in one after another while a function page optimises. */
class ListAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Held so a later start or stop can cancel the running set.
     */
    private var itemAnimator: Animator? = null

    init {
        orientation = VERTICAL
        // The row's state icon: it turns from the rotation icon to done (or the danger icon) once the
        // item animation ends (ListAnimationEndListener).
        addView(LinearLayout(context).apply {
            id = R.id.ll_lock_screen_timeout
            addView(ImageView(context).apply {
                id = R.id.iv_power_rotation3
                setImageResource(R.drawable.iv_power_rotation)
            })
        })
    }

    /** A row found a danger (the antivirus marks the finished scan with the warning icon). */
    var danger = false
    /**
     * Set only by onAnimationFinished. Nothing here sets it back to false.
     */
    var isFinished = false

    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun onAnimationFinished() {
        isFinished = true
    }

    fun stopItemAnimation() {
        // A cancelled Android Animator also notifies its listeners that it has ended, so
        // ListAnimationEndListener runs on a stop too.
        itemAnimator?.cancel()
        itemAnimator = null
    }

    companion object {
        @JvmStatic
        fun hasDanger(view: ListAnimationView): Boolean = view.danger

        @JvmStatic
        fun startItemAnimation(view: ListAnimationView) {
            // Starting again cancels the last set first, which also ends it for its listener.
            view.stopItemAnimation()
            val animators = (0 until view.childCount).map { i ->
                ObjectAnimator.ofFloat(view.getChildAt(i), "translationX", view.width.toFloat(), 0f).apply {
                    // For example, with 3 children the starts are at 0, 200 and 400 ms. Each slide
                    // lasts 300 ms, so the last one ends at 700 ms.
                    startDelay = i * 200L
                    duration = 300L
                }
            }
            view.itemAnimator = AnimatorSet().apply {
                playTogether(animators)
                // The listener is on the set, so it fires once, after the last child has arrived.
                addListener(ListAnimationEndListener(view))
                start()
            }
        }
    }
}
