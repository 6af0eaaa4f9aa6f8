/*
 * Runs the cooling step of the CPU cooler screen against the activity it was built with. It shows
 * the cooling animation and the temperature row, counts the shown temperature down by the
 * activity's cooling amount, and hides the scan result. It also animates the root layout's start
 * and end colors through its dark and light color arrays, and logs an event. The per-frame
 * count-down goes to CpuCoolerAnimatorListener, and the end of the Lottie animation is handled by
 * CpuCoolerCallback. Every view is looked up on the activity, so this must run after its layout is
 * inflated.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.CpuCoolerCallback
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.NewCpuCoolerActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.view.CpuCoolerScanResultView
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout

class CpuCoolerRunnable(val activity: NewCpuCoolerActivity) : Runnable {
    override fun run() {
        // A late post can fire after the screen is gone, so this check skips all view work then.
        if (activity.isStopped || activity.isDestroyed) return

        activity.findViewById<SecurityLottieAnimationView>(R.id.lottie_view_cpu_cooler).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.ll_temp).visibility = View.VISIBLE
        val before = activity.findViewById<CpuCoolerScanResultView>(R.id.cpu_cooler_scan_result_view).mTemp.toInt()
        // coolDownDegrees must hold a value, or the !! throws. For example, 45 shown with 5
        // degrees counts from 45 down to 40.
        val after = before - activity.coolDownDegrees.value!!
        val animator = ValueAnimator.ofInt(before, after)
        // With a 300 ms delay and a 1900 ms duration, the count reaches its end value about 2.2 s
        // after start.
        animator.startDelay = 300
        animator.duration = 1900
        animator.start()
        animator.addUpdateListener(CpuCoolerAnimatorListener(activity))
        activity.findViewById<SecurityLottieAnimationView>(R.id.lottie_view_cpu_cooler).playAnimation()
        activity.findViewById<CpuCoolerScanResultView>(R.id.cpu_cooler_scan_result_view).visibility = View.GONE

        //播放背景色渐变动画
        val darkColor = activity.findViewById<GradientDrawableConstraintLayout>(R.id.cl_root).bootDarkColor
        val light = activity.findViewById<GradientDrawableConstraintLayout>(R.id.cl_root).bootLightColor
        val layout = activity.findViewById<GradientDrawableConstraintLayout>(R.id.cl_root)
        val animC1 = ObjectAnimator.ofArgb(layout, "startColor", *darkColor)
        val animC2 = ObjectAnimator.ofArgb(layout, "endColor", *light)


        val animatorSet = StringHelper2.createColorAnimatorSet(animC1, animC2)
        StringHelper2.playTogether(animatorSet, animC1, animC2, 3000L)

        activity.findViewById<SecurityLottieAnimationView?>(R.id.lottie_view_cpu_cooler)?.addAnimatorListener(CpuCoolerCallback(activity))

        EventTracker2.trackEvent("app_activity",
            "activity_name", "\u964d\u6e29\u6d41\u7a0b",
            "activity_state", "\u70b9\u51fb\u7acb\u5373\u964d\u6e29")
    }
}
