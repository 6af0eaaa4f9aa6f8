/*
 * Inflates the scan layout and offers four ObjectAnimators, each built lazily on first access. Two
 * run image views from 0f to 360f. The other two move rows from the current translationX to minus
 * the width. Nothing in this class starts them.
 */
package com.lorvaria.cleaner.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvaria.cleaner.R
import unnamed.StringDecoder

class BoostScanView @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    LinearLayout(context, attr) {
    /**
     * Holds only views that were found, so a missing id is searched for again on every call.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    var callBack: CallBack? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_boost_scan_layout, this, true)
    }


    val rotationAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat((getCachedView(R.id.iv_rotation) as ImageView), StringDecoder.decode(""), 0f, 360f)
    }

    val rotationAnimator2: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat((getCachedView(R.id.iv_rotation2) as ImageView), StringDecoder.decode(""), 0f, 360f)
    }


    /**
     * The start and end values are read once, on first access. Before layout the width is 0, while
     * after layout a width of 300 gives an end value of -300f.
     */
    val translationAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            (getCachedView(R.id.ll_memory_acceleration) as LinearLayout), StringDecoder.decode(""),
            (getCachedView(R.id.ll_memory_acceleration) as LinearLayout).translationX, -(getCachedView(R.id.ll_memory_acceleration) as LinearLayout).width.toFloat()
        )
    }


    val translationAnimator2: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            (getCachedView(R.id.ll_software_acceleration) as LinearLayout), StringDecoder.decode(""),
            (getCachedView(R.id.ll_memory_acceleration) as LinearLayout).translationX,
            -(getCachedView(R.id.ll_memory_acceleration) as LinearLayout).width.toFloat()
        )
    }

    fun getCachedView(id: Int): View? = cachedViews.getOrPut(id) { findViewById(id) ?: return null }

    fun findCachedViewById(id: Int): View? = getCachedView(id)


    /**
     * text回调
     */
    interface CallBack {
        fun onTextUpdated(textView: TextView)
    }

}
