/*
 * A card that inflates its own layout. Once built from XML or code, one setData call fills the
 * title, percent, bar, size line and button text.
 */
package com.lorvaria.cleaner.cleanbox.toolpage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lorvaria.cleaner.cleanbox.R

/**
 * 工具箱顶部卡片：type 1 存储空间（value 为已用 GB），type 2 运行空间（value 为可用 GB）。
 */
class ToolBoxItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The layout's children are attached under this FrameLayout, which is what lets setData
        // find them by id.
        LayoutInflater.from(context).inflate(R.layout.view_tool_box_item, this, true)
    }

    fun setData(type: Int, title: String, percent: Number, value: Float, buttonText: String) {
        findViewById<TextView>(R.id.tv_toolbox_title).text = title
        // toInt() truncates, so a percent of 67.9 shows as 67% and sets the bar to 67. Any type
        // other than 1 gets the 可用 line, and value prints as Kotlin float text, so 32f reads
        // 32.0GB.
        findViewById<TextView>(R.id.tv_toolbox_percent).text = "${percent.toInt()}%"
        findViewById<ProgressBar>(R.id.pb_toolbox).progress = percent.toInt()
        findViewById<TextView>(R.id.tv_toolbox_value).text =
            if (type == 1) "已用${value}GB" else "可用${value}GB"
        findViewById<TextView>(R.id.tv_toolbox_button).text = buttonText
    }
}
