/*
 * Runs a bounce on the done logo only once it has a real size. A start asked for too early is held
 * in pendingStart and played from onSizeChanged.
 */
package com.lorvaria.cleaner.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 清理完成的标志：布局完成后才能播放动画，未就绪时先记下 pendingStart，就绪后再播放
 */
class CleanCompleteLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var isReady = false
    var pendingStart = false

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both sides must be above zero. A resize back to zero clears isReady again.
        isReady = w > 0 && h > 0
        if (isReady && pendingStart) {
            // Cleared before starting, so one request plays only once.
            pendingStart = false
            startAnimation()
        }
    }

    /** 完成标志的弹跳动画 */
    fun startAnimation() {
        // Grows to 1.2× over 300 ms, then shrinks back to 1× over another 300 ms, 600 ms in total.
        animate().scaleX(1.2f).scaleY(1.2f).setDuration(300)
            .withEndAction { animate().scaleX(1f).scaleY(1f).setDuration(300).start() }
            .start()
    }
}
