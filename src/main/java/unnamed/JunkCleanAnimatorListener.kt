/*
 * Counts the freed junk size up on the clean view frame by frame, taking the unit from
 * NewJunkCleanActivity.junkSizePair.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.TextView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView
import java.text.DecimalFormat

class JunkCleanAnimatorListener(val view: NewJunkCleanLottieView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // This cast needs a float animator, though only the fraction below feeds the text.
        val animatedValue = animation.animatedValue as Float

        val highPair = NewJunkCleanActivity.junkSizePair
        // The size is scaled by the elapsed fraction. For example, 120 at fraction 0.5 shows
        // "60.00".
        val currentValue = (highPair.first.toFloat() * animation.animatedFraction)
        val currentValueStr = DecimalFormat("#0.00").run { format(currentValue) }
        view.findViewById<TextView>(R.id.group_tv_free_size).text = currentValueStr.toString()
        view.findViewById<TextView>(R.id.group_tv_unit).text = highPair.second
    }
}
