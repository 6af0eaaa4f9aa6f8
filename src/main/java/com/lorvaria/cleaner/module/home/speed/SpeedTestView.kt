package com.lorvaria.cleaner.module.home.speed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.SpeedTestAnimatorListener

/** 测速仪表盘：percent（0–100）为指针位置，变化时以动画过渡 */
class SpeedTestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var percent = 0f
    var mLastPercent = 0f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 24f
        strokeCap = Paint.Cap.ROUND
    }
    private val arc = RectF()

    fun animateTo(target: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(mLastPercent, target).apply {
            duration = 800
            addUpdateListener(SpeedTestAnimatorListener(this@SpeedTestView))
            start()
        }
    }

    fun stop() {
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        arc.set(24f, 24f, width - 24f, height - 24f)
        paint.color = Color.LTGRAY
        canvas.drawArc(arc, 135f, 270f, false, paint)
        paint.color = Color.parseColor("#FF2E7CF6")
        canvas.drawArc(arc, 135f, 270f * percent / 100f, false, paint)
    }
}
