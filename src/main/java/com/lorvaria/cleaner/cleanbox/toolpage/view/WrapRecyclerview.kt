/*
 * Ignores the parent's height and measures with AT_MOST Int.MAX_VALUE shr 2 (536870911, which fits
 * a MeasureSpec's 30 size bits), so every item is laid out at once. Width is passed through
 * unchanged.
 */
package com.lorvaria.cleaner.cleanbox.toolpage.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that takes the full height of its items, for grids inside a scrolling page.
 */
class WrapRecyclerview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
