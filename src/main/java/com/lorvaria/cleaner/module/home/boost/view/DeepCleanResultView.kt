/*
 * Builds the deep boost result screen in code as a vertical column: result text, action button,
 * then two ad frames, added in that order. Both click listeners are given this view. Their
 * callbacks are nullable, so neither has to be set. The fields are @JvmField so Java code reads
 * them directly.
 */
package com.lorvaria.cleaner.module.home.boost.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.xm.ark.adcore.core.AdWorker
import unnamed.DeepCleanClickListener
import unnamed.DeepCleanResultClickListener

/**
 * The deep boost's result: the result line (a tap runs [onResultClick]), a button for the next
 * action ([onActionClick]) and the ad containers its ad worker fills.
 */
class DeepCleanResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Nullable and set from outside, since this view never creates one itself.
     */
    @JvmField var adWorker: AdWorker? = null
    var onActionClick: (() -> Unit)? = null
    var onResultClick: (() -> Unit)? = null
    @JvmField val resultText = TextView(context)
    @JvmField val actionButton = Button(context)
    @JvmField val adContainer = FrameLayout(context)
    @JvmField val adBottomLayout = FrameLayout(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(resultText)
        actionButton.text = "立即体验"
        addView(actionButton)
        addView(adContainer)
        addView(adBottomLayout)
        resultText.setOnClickListener(DeepCleanResultClickListener(this))
        actionButton.setOnClickListener(DeepCleanClickListener(this))
    }

    companion object {
        /** The native ad style the result's ads are drawn in (ResultAdRenderFactory2). */
        @JvmField var sFlag = 0
    }
}
