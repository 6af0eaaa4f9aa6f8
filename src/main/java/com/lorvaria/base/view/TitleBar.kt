/*
 * Builds a horizontal bar from a back icon and a title text view, both padded by 12dp. Each of the
 * two views gets a listener object that holds this bar. setLeftContent fills the title.
 */
package com.lorvaria.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvaria.base.R
import unnamed.TitleBarClickListener
import unnamed.TitleBarClickListener2

/**
 * Title bar of the inner pages: a back arrow (tap: clickCallback) and the page title (tap:
 * onClickAction).
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Plain nullable properties that the page assigns after construction. The listeners registered
     * in init hold the bar itself, not these values.
     */
    var clickCallback: (() -> Unit)? = null
    var onClickAction: (() -> Unit)? = null

    private val leftText: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        val back = ImageView(context).apply { setImageResource(R.drawable.base_ic_back) }
        back.setOnClickListener(TitleBarClickListener(this))
        addView(back)
        leftText = TextView(context).apply { textSize = 18f; setPadding(padding, 0, 0, 0) }
        leftText.setOnClickListener(TitleBarClickListener2(this))
        // A width of 0 with weight 1 gives the title all the space left after the icon, so a long
        // title cannot push the icon out.
        addView(leftText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setLeftContent(content: CharSequence?) {
        leftText.text = content
    }

    companion object {
        @JvmField
        var barIndex = 0
    }
}
