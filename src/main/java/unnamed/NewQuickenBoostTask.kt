/*
 * Runs the boost step of NewQuickenActivity. On the first run only, guarded by isBoostStarted, it
 * stops the scan animation and plays the rocket animation with a follow-up posted after a delay.
 * It fills and animates the app count from QuickenModel's boost app list and animates the root
 * background gradient. It then switches header and ad container visibility, and outside review
 * mode starts the boost job with a memory snapshot. The stat reports at the top and the trackEvent
 * at the end happen on every run.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.Utils
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.boost.model.QuickenModel
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.`NewQuickenActivity$boost$1`
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.`NewQuickenActivity$startBoostAnimation$1`
import com.lorvaria.cleaner.view.BoostScanView
import com.lorvaria.cleaner.view.BoostingView
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout

class NewQuickenBoostTask(private val activity: NewQuickenActivity) : Runnable {
    override fun run() {
        StatEventReporter.reportActivityState("新埋点——自动加速")
        StatEventReporter.reportActivityState("自动加速")
        QuickenReminder.getInstance().log("")
        // The flag is set before any animation starts, so a repeated run skips the whole block but
        // still reports the events.
        if (!activity.isBoostStarted) {
            activity.isBoostStarted = true
            //加速时的动画
            (activity.`_$_findCachedViewById`(R.id.lottie_view_scan) as SecurityLottieAnimationView).cancelAnimation()
            (activity.`_$_findCachedViewById`(R.id.boost_scan) as BoostScanView).visibility = View.GONE
            val boostingView = activity.`_$_findCachedViewById`(R.id.boosting_view) as BoostingView
            // This callback object is handed to BoostingRocketRunnable, which is posted with the
            // boosting view to run 2000 ms later.
            val onRocketEnd = `NewQuickenActivity$startBoostAnimation$1`(activity)

            // 火箭动画
            StatEventReporter.reportActivityState(StringDecoder.decode(""))
            (boostingView.findCachedViewById(R.id.lottie_view_rocket) as SecurityLottieAnimationView?)?.visibility =
                View.VISIBLE
            (boostingView.findCachedViewById(R.id.lottie_view_rocket) as SecurityLottieAnimationView?)?.playAnimation()
            (boostingView.findCachedViewById(R.id.lottie_view_rocket) as SecurityLottieAnimationView?)
                ?.addAnimatorListener(RocketAnimatorListener())
            AppUtils2.postDelayed(BoostingRocketRunnable(onRocketEnd, boostingView), 2000L)

            // The model is only attached when the view's context is a NewQuickenActivity;
            // otherwise quickenModel keeps its previous value and this label is not set here.
            if (boostingView.context != null && boostingView.context is NewQuickenActivity) {
                val hostActivity = boostingView.context as NewQuickenActivity
                boostingView.quickenModel = ViewModelProvider(hostActivity).get(QuickenModel::class.java)
                val softwareText = boostingView.findCachedViewById(R.id.tv_software) as TextView
                // Shows the count followed by 款, or 0 when the list is missing; for example 6 apps
                // gives "6款". When the list is non-null, the bare count written just below
                // replaces this text.
                softwareText.text = StringBuilder()
                    .append(boostingView.quickenModel?.getBoostApps()?.value?.size ?: 0)
                    .append('款')
                    .toString()
            }

            // 应用图标动画及数量倒数
            val apps = boostingView.quickenModel?.getBoostApps()?.value
            boostingView.appList = apps
            if (apps != null) {
                (boostingView.findCachedViewById(R.id.tv_software) as TextView).text =
                    (boostingView.appList?.size ?: 0).toString()
                // Integer half of the list size; for example 7 apps gives 3 and an interval of
                // 1500 / 3 = 500 ms. A list with 0 or 1 app gives 0, which skips both the icon and
                // countdown animations.
                val halfCount = (boostingView.appList?.size ?: 0) / 2
                if (halfCount != 0) {
                    val interval = (1500 / halfCount).toLong()
                    val appIcon = boostingView.findCachedViewById(R.id.iv_boost_app_icon) as ImageView
                    // Both icons share the interval and halfCount and differ only in the third
                    // argument, 100 versus 200.
                    boostingView.animateAppIcon(appIcon, interval, 100L, halfCount)
                    val appIcon2 = boostingView.findCachedViewById(R.id.iv_boost_app_icon2) as ImageView
                    boostingView.animateAppIcon(appIcon2, interval, 200L, halfCount)
                    val appCount = boostingView.appList?.size ?: 0
                    if (appCount != 0) {
                        // Counts down from the app count to 0 over 1500 ms after a 200 ms delay,
                        // passing each frame's value on through AnimatedValueListener.
                        val countAnimator = ValueAnimator.ofInt(appCount, 0)
                        countAnimator.duration = 1500L
                        countAnimator.startDelay = 200L
                        countAnimator.start()
                        countAnimator.addUpdateListener(AnimatedValueListener(boostingView))
                    }
                }
            }

            // 背景渐变色动画
            val bootDarkColor =
                (activity.`_$_findCachedViewById`(R.id.cl_root) as GradientDrawableConstraintLayout).bootDarkColor
            val bootLightColor =
                (activity.`_$_findCachedViewById`(R.id.cl_root) as GradientDrawableConstraintLayout).bootLightColor
            val layout = activity.`_$_findCachedViewById`(R.id.cl_root) as GradientDrawableConstraintLayout
            // ofArgb drives the layout's startColor and endColor properties through their setters,
            // using every color in each array as a keyframe. Both animators are combined in one
            // set with a 3000 ms value.
            val startColorAnimator = ObjectAnimator.ofArgb(layout, "startColor", *bootDarkColor)
            val endColorAnimator = ObjectAnimator.ofArgb(layout, "endColor", *bootLightColor)
            StringHelper2.playTogether(
                StringHelper2.createColorAnimatorSet(startColorAnimator, endColorAnimator),
                startColorAnimator,
                endColorAnimator,
                3000L
            )

            (activity.`_$_findCachedViewById`(R.id.fl_ad_container) as FrameLayout).visibility = View.VISIBLE
            (activity.`_$_findCachedViewById`(R.id.iv_back) as ImageView).visibility = View.INVISIBLE
            (activity.`_$_findCachedViewById`(R.id.tv_phone_speed) as TextView).visibility = View.INVISIBLE
            ((activity.`_$_findCachedViewById`(R.id.boost_scan) as BoostScanView)
                .findCachedViewById(R.id.lottie_view_scan) as SecurityLottieAnimationView)
                .cancelAnimation()
            // Total and available memory are captured before the boost job runs, so the job
            // receives the starting figures to compare against.
            if (!AppPrefs.isReviewMode(activity)) {
                val am = Utils.getApp().getSystemService(StringDecoder.decode("")) as ActivityManager
                val mi = StringHelper2.queryMemoryInfo(am)
                val (mFirstMemory, mFirstAvailMemory) = Pair(mi.totalMem, mi.availMem)
                AppUtils2.execute(`NewQuickenActivity$boost$1`(activity, mFirstMemory, mFirstAvailMemory))
            }
        }
        // Sent on every call, including calls that skipped the animation block.
        EventTracker2.trackEvent(
            "app_activity",
            "activity_name",
            "加速流程",
            "activity_state",
            "点击立即加速"
        )
    }
}
