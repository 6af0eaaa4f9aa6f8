/*
 * Mirrors each frame of a value animation into the cooler screen's temperature label by logging
 * the animated value and writing its string form into the tv_temp view.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.TextView

import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.NewCpuCoolerActivity

class CpuCoolerAnimatorListener(val activity: NewCpuCoolerActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animValue: ValueAnimator) {
        LogUtils.log("获取到的number为:${animValue.animatedValue}")
        // The view is looked up again on every frame, so the activity's layout must already be set
        // before the animation starts.
        val tvTemp: TextView = activity.findViewById(R.id.tv_temp)
        tvTemp.text = animValue.animatedValue.toString()
    }

}
