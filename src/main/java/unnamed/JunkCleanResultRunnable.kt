/*
 * Posted runnable that tells the junk-clean view's callback to enter the result view, and does
 * nothing when no callback is set.
 */
package unnamed

import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView

/**
 * 通知监听器进入结果页
 */
class JunkCleanResultRunnable constructor(private val view: NewJunkCleanLottieView) :
        Runnable {
    override fun run() {
        if (view.callback != null) {
            view.callback!!.onEnterResultView()
        }
    }
}
