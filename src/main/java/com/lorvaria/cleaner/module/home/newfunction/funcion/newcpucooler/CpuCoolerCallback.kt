package com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler

import android.animation.Animator

/** The cooling Lottie's end hands over to the page. */
class CpuCoolerCallback(private val activity: NewCpuCoolerActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        activity.openResultPage()
    }

    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
}
