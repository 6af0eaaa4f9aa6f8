/*
 * Draws a bar of seven solid segments laid end to end from the left, one per file category, each
 * as wide as its width field in pixels and as tall as the view; setting a field does not redraw,
 * so call invalidate() afterwards.
 */
package com.noah.filemanager.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** 存储条：各类文件按所占大小依次画成一段，各段颜色不同 */
class StorageBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var audioWidth = 0f
    var videoWidth = 0f
    var imageWidth = 0f
    var docWidth = 0f
    var apkWidth = 0f
    var zipWidth = 0f
    var otherWidth = 0f
    private val paint = Paint()
    /**
     * Index-matched to the array built in onDraw, so audio is magenta, video red and other gray;
     * reordering either list breaks the match.
     */
    private val colors = intArrayOf(Color.MAGENTA, Color.RED, Color.BLUE, Color.GREEN, Color.CYAN, Color.YELLOW, Color.GRAY)

    /** 整条的宽度（未排版时为空） */
    val maxWidth: Int? get() = if (width > 0) width else null

    override fun onDraw(canvas: Canvas) {
        var left = 0f
        val widths = floatArrayOf(audioWidth, videoWidth, imageWidth, docWidth, apkWidth, zipWidth, otherWidth)
        for (i in widths.indices) {
            paint.color = colors[i]
            canvas.drawRect(left, 0f, left + widths[i], height.toFloat(), paint)
            left += widths[i]
        }
    }
}
