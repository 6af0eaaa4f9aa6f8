package com.velratix.clean_wx.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** 背景为上下渐变色的布局，两端颜色可做属性动画（清理中由红渐变到绿） */
class GradientDrawableConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val junkCleanDarkColor = intArrayOf(Color.parseColor("#E8453C"), Color.parseColor("#F08A24"), Color.parseColor("#1FB265"))
    val junkCleanLightColor = intArrayOf(Color.parseColor("#F77B6A"), Color.parseColor("#F8B35A"), Color.parseColor("#4FD58C"))

    private var darkColor = junkCleanDarkColor[0]
    private var lightColor = junkCleanLightColor[0]
    private val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(darkColor, lightColor))

    init {
        background = gradient
    }

    fun setDarkColor(color: Int) {
        darkColor = color
        gradient.colors = intArrayOf(darkColor, lightColor)
    }

    fun setLightColor(color: Int) {
        lightColor = color
        gradient.colors = intArrayOf(darkColor, lightColor)
    }
}
