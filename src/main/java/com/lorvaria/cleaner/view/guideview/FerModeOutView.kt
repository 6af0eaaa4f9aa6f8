/*
 * Fills two public parallel lists, rectList and bitmapList, through addHighlight, and onDraw reads
 * both of them on every redraw. Each entry has its own Flag object, so a hole and its dot can be
 * shown apart from each other. The mask and holes are drawn in an offscreen layer, and the dots
 * are drawn on top of it afterwards.
 */
package com.lorvaria.cleaner.view.guideview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 引导遮罩：整屏半透明蒙层，用 Xfermode 在登记的区域挖出高亮洞，并在洞中心画提示点；
 * 区域与提示点在其标记为 true 后才画出。
 */
class FerModeOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** 是否画出 */
    class Flag(@JvmField var flag: Boolean = false)

    /** 弹窗按钮点击 */
    interface OnButtonClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    /**
     * Index i of rectList and index i of bitmapList belong to the same highlight, because
     * addHighlight always adds one entry to each list.
     */
    val rectList = mutableListOf<Pair<RectF, Flag>>()
    val bitmapList = mutableListOf<Pair<PointF, Flag>>()
    var onButtonClickListener: OnButtonClickListener? = null

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xB3000000.toInt() }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // DST_OUT keeps the destination only where the source is transparent, so an opaque shape
        // drawn with this paint clears the mask under it.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    /**
     * Twelve density-independent pixels expressed in screen pixels, used as both the holes' corner
     * radius and the dots' radius; at density 2.0 it is 24 px.
     */
    private val radius = 12 * resources.displayMetrics.density

    /** 登记高亮区域（本视图坐标），中心放一个提示点 */
    fun addHighlight(rect: RectF) {
        // Both flags start false, so the new hole and dot appear only after their flags are set
        // and the view redraws; nothing here calls invalidate.
        rectList.add(Pair(rect, Flag()))
        bitmapList.add(Pair(PointF(rect.centerX(), rect.centerY()), Flag()))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Mask and holes go into an offscreen layer so DST_OUT clears only the mask's own pixels;
        // drawn straight onto the canvas, it would also erase whatever the parents had already
        // drawn under each hole.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        for ((rect, shown) in rectList) {
            if (shown.flag) canvas.drawRoundRect(rect, radius, radius, holePaint)
        }
        canvas.restoreToCount(layer)
        // Dots are drawn after the layer is restored, so they sit above the mask and holePaint
        // never cuts them.
        for ((dot, shown) in bitmapList) {
            if (shown.flag) canvas.drawCircle(dot.x, dot.y, radius, dotPaint)
        }
    }
}
