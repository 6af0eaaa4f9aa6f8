/*
 * Runs when the CPU cooler scan animation ends. It swaps the scan animation for the result view
 * and starts the result animation. It then schedules a follow-up runnable with a delay of 1000 and
 * logs that the cooling flow reached its info page.
 */
package unnamed

import android.animation.Animator
import android.view.View
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.NewCpuCoolerActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.view.CpuCoolerScanResultView

/**
 * CPU降温扫描动画的监听器
 */
class CpuCoolerAnimatorListener2(private val activity: NewCpuCoolerActivity) :
        Animator.AnimatorListener { // 动画开始
    /**
     * Start, cancel and repeat do nothing, so only the end of the scan changes the UI.
     */
    override fun onAnimationStart(animator: Animator?) {}

    /**
     * 动画结束时，显示图标动画和结果界面，并隐藏扫描界面
     */
    override fun onAnimationEnd(animator: Animator?) {
        activity.findViewById<View>(R.id.cpu_cooler_scan_result_view).setVisibility(View.VISIBLE)
        // INVISIBLE keeps the scan view's layout space, unlike GONE. The scan animation is
        // cancelled next so that it does not keep running while hidden.
        activity.findViewById<View>(R.id.lottie_view_scan).setVisibility(View.INVISIBLE)
        (activity.findViewById<View>(R.id.lottie_view_scan) as SecurityLottieAnimationView)
                .cancelAnimation()
        AppUtils2.runDelayed(CpuCoolerRunnable(activity), 1000)
        val lottieView = activity.findViewById<View>(R.id.cpu_cooler_scan_result_view) as CpuCoolerScanResultView
        // The result animation lives inside the result view, so it is found through that view's
        // cached lookup rather than through the activity.
        val lottie = lottieView.findCachedViewById(R.id.lottieview_scan_result) as SecurityLottieAnimationView
        lottie.playAnimation()
        // 扫描结束
        EventTracker2.trackEvent("app_activity",
                "activity_name",
                "降温流程",
                "activity_state",
                "降温信息页")
    }

    override fun onAnimationCancel(animator: Animator?) {}
    override fun onAnimationRepeat(animator: Animator?) {}
}
