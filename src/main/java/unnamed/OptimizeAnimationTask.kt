/*
 * Switches the antivirus screen from scan-finished to optimizing. It hides and stops the finish
 * animation, shows the optimize view, then starts a bottom progress bar, a background gradient
 * shift, a Lottie animation and a 0-to-100 counter together. When neither the app config nor
 * SettingsFlags hides ads, it also installs the ad-aware result-page callback on the view and, for
 * non-VIP users, loads one banner ad into it.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvaria.base.CommonApp
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.NewAntivirusActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.`NewAntivirusActivity$startOptimizeLottie$1$1`
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.`NewAntivirusActivity$startOptimizeLottie$1$2`
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.view.NewAntivirusOptimizeView
import com.lorvaria.cleaner.module.home.newfunction.view.BottomProgressView
import com.lorvaria.cleaner.module.home.newfunction.view.CountIncView
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest

/** NewAntivirusActivity 手机优化动画 Runnable */
class OptimizeAnimationTask(val activity: NewAntivirusActivity) : Runnable {

    override fun run() {
        // 隐藏扫描完成动画与文案，显示优化视图
        (activity.`_$_findCachedViewById`(R.id.lv_new_antivirus_scan_finish) as SecurityLottieAnimationView).visibility = View.GONE
        (activity.`_$_findCachedViewById`(R.id.lv_new_antivirus_scan_finish) as SecurityLottieAnimationView).cancelAnimation()
        (activity.`_$_findCachedViewById`(R.id.cl_new_antivirus_scan_finish_text) as ConstraintLayout).visibility = View.GONE

        val view = activity.`_$_findCachedViewById`(R.id.view_new_antivirus_optimize) as NewAntivirusOptimizeView
        view.visibility = View.VISIBLE

        val bottomProgressView = view.findCachedViewById(R.id.bpv_antivirus_optimize) as BottomProgressView
        bottomProgressView.startProgress()

        val gotoResultPage = `NewAntivirusActivity$startOptimizeLottie$1$1`(activity)

        val darkColor = (view.findCachedViewById(R.id.gdcl_antivirus_optimize_layout) as GradientDrawableConstraintLayout).junkCleanDarkColor
        val lightColor = (view.findCachedViewById(R.id.gdcl_antivirus_optimize_layout) as GradientDrawableConstraintLayout).junkCleanLightColor
        val gdcl = view.findCachedViewById(R.id.gdcl_antivirus_optimize_layout) as GradientDrawableConstraintLayout
        // ObjectAnimator drives the layout's startColor and endColor properties through their
        // setters, stepping through every color in the dark and light arrays; both animators run
        // together for 3000 ms.
        val colorDark = ObjectAnimator.ofArgb(gdcl, "startColor", *darkColor)
        val colorLight = ObjectAnimator.ofArgb(gdcl, "endColor", *lightColor)
        val colorAnimatorSet = StringHelper2.createColorAnimatorSet(colorDark, colorLight)
        StringHelper2.playTogether(colorAnimatorSet, colorDark, colorLight, 3000L)

        val lvAnimationView = view.findCachedViewById(R.id.lv_new_antivirus_optimize) as SecurityLottieAnimationView
        val scanFinishAnimationView = lvAnimationView
        scanFinishAnimationView.playAnimation()
        // The listener is given the optimize view and the plain result-page callback built above,
        // not the ad variant that may be set on the view later.
        val animatorListenerAdapter = AntivirusAnimatorListener2(scanFinishAnimationView, view, gotoResultPage)
        scanFinishAnimationView.addAnimatorListener(animatorListenerAdapter)

        val countIncView = view.findCachedViewById(R.id.view_count_inc) as CountIncView
        countIncView.visibility = View.VISIBLE
        // The counter climbs from 0 to 100 over 2500 ms, fast at first and slowing near the end;
        // CountIncUpdateListener pushes each frame to the view.
        val valueAnimator = ValueAnimator.ofFloat(0f, 100f)
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener(CountIncUpdateListener(countIncView))
        valueAnimator.duration = 2500L
        valueAnimator.start()

        // 满足条件时加载广告
        if (!AdPolicy.isAdHidden(CommonApp.getInstance().appConfig) && !SettingsFlags.flag()) {
            val gotoResultPageAd = `NewAntivirusActivity$startOptimizeLottie$1$2`(activity)
            // The view's callback is replaced with the ad variant whenever the ad gate passes,
            // even for VIP users; the second assignment below sets the same value again.
            view.gotoResultPage = gotoResultPageAd
            if (!CommonUtils.isVip()) {
                view.gotoResultPage = gotoResultPageAd
                if (!CommonUtils.isVip() && view.adWorker == null) {
                    val adWorker = AdWorker(
                        view.context as Activity,
                        SceneAdRequest(AdFlags.OPTIMIZE_AD_ID),
                        StringHelper2.createBannerParams(null),
                        AntivirusAdCallback(gotoResultPageAd, view)
                    )
                    // The worker is stored on the view before it loads, and the null check above
                    // makes a repeated run reuse it instead of building a second one. The view's
                    // context must be an Activity for the cast above.
                    view.adWorker = adWorker
                    adWorker.restartLoad()
                    view.adWorker?.trackMGet()
                }
            }
        }
    }
}
