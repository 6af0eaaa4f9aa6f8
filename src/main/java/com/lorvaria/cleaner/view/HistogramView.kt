/*
 * Draws a bar chart with a title centred at the top and a label under each bar. setData copies the
 * lists and redraws, and onDraw scales every bar against the largest value.
 */
package com.lorvaria.cleaner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A bar chart of the last days' auto clean sizes or boost percentages, the latest value written above. */
class HistogramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val values = ArrayList<Double>()
    private val labels = ArrayList<String>()
    private var title = ""
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF2196F3") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF333333")
        textSize = 12 * resources.displayMetrics.density
        textAlign = Paint.Align.CENTER
    }

    fun setData(values: List<Double>, labels: List<String>, title: String) {
        this.values.clear()
        // The values are copied, so later changes to the caller's list do not reach the chart.
        this.values.addAll(values)
        this.labels.clear()
        this.labels.addAll(labels)
        this.title = title
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no values nothing is drawn, not even the title.
        if (values.isEmpty()) return
        val top = textPaint.textSize * 2
        // Space is kept below the bars for the labels, which sit 4 px above the bottom edge.
        val bottom = height - textPaint.textSize * 1.5f
        val slot = width.toFloat() / values.size
        // When the largest value is 0 or less, the scale is 1.0, so dividing by it can never fail;
        // all-zero data draws flat bars.
        val maxValue = values.maxOrNull()?.takeIf { it > 0 } ?: 1.0
        canvas.drawText(title, width / 2f, textPaint.textSize, textPaint)
        values.forEachIndexed { i, v ->
            val cx = slot * i + slot / 2
            // For example, with 3 values, width 300, height 200 and a 12 px text size: top is 24,
            // bottom 182, slot 100, and a value of 4 against a maximum of 8 gives a bar top of 182
            // − 158 × 0.5 = 103.
            val barTop = bottom - ((bottom - top) * (v / maxValue)).toFloat()
            // Each bar is half a slot wide and centred in its slot, so in that example it runs
            // from x 125 to 175.
            canvas.drawRect(cx - slot / 4, barTop, cx + slot / 4, bottom, barPaint)
            // A missing label draws as an empty string, so a labels list shorter than the values
            // list is allowed.
            canvas.drawText(labels.getOrElse(i) { "" }, cx, height.toFloat() - 4, textPaint)
        }
    }
}
