/*
 * Sets alpha to zero, then animates it to one over 300 ms.
 */
package unnamed

import android.view.View

/** 广告容器显示出广告时淡入 */
fun View.fadeIn() {
    alpha = 0f
    animate().alpha(1f).setDuration(300).start()
}

fun View.applyShowEffect() = fadeIn()
