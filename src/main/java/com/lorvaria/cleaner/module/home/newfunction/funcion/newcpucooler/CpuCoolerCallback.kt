/*
 * Only the animation's end does anything here; the other three callbacks are left empty.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler

import android.animation.Animator
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AdFlags
import unnamed.AppPrefs
import unnamed.CommonUtils
import unnamed.NewCpuCoolerAdListener
import unnamed.StringHelper2

/**
 * The cooling Lottie's end hands over to the page: members and review mode go to the result
 * page; others first get the full-screen ad, whose end (NewCpuCoolerAdListener) opens it.
 */
class CpuCoolerCallback(private val activity: NewCpuCoolerActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        if (AppPrefs.isReviewMode(activity) || CommonUtils.isVip()) {
            activity.openResultPage()
        } else if (activity.adWorker == null) {
            val adWorker = AdWorker(activity, SceneAdRequest(AdFlags.scene), StringHelper2.createBannerParams(null), NewCpuCoolerAdListener(activity))
            // The worker is stored on the activity before loading, so the ad listener and
            // clearAdState can reach it.
            activity.adWorker = adWorker
            adWorker.restartLoad()
        }
    }

    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
}
