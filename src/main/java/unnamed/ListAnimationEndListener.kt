/*
 * Animator listener that acts only when the animation ends. It copies the animation view's
 * visibility onto a child layout, tells the view its animation finished, and then picks the final
 * result icon.
 */
package unnamed

import android.animation.Animator
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.NewAntivirusActivity
import com.lorvaria.cleaner.module.home.newfunction.view.ListAnimationView

class ListAnimationEndListener(private val view: ListAnimationView) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        (view.findCachedViewById(R.id.ll_lock_screen_timeout) as LinearLayout).visibility = view.visibility
        // This runs before the icon choice. The warning icon needs
        // NewAntivirusActivity.dangerCount to be zero while hasDanger is true for this view;
        // otherwise the finished icon is shown.
        view.onAnimationFinished()
        if (NewAntivirusActivity.dangerCount == 0 && ListAnimationView.hasDanger(view)) {
            //完成扫描显示警告图标
            (view.findCachedViewById(R.id.iv_power_rotation3) as ImageView).setImageResource(R.drawable.icon_random_danger)
        } else {
            (view.findCachedViewById(R.id.iv_power_rotation3) as ImageView).setImageResource(R.drawable.iv_power_rotation_finish)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
