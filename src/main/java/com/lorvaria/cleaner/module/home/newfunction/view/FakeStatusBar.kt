/*
 * Measures to the full given width and to the height of the system's status_bar_height dimension,
 * and draws nothing.
 */
package com.lorvaria.cleaner.module.home.newfunction.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Empty view as tall as the system status bar, for pages drawn under it.
 */
class FakeStatusBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Looks the dimension up by name in the android package. It is 0 when the name is not
        // found.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the resource is missing, the height falls back to 0 and the view takes no vertical
        // space.
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        // The width is the size from the spec, whatever its mode, and the parent's height request
        // is ignored.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
