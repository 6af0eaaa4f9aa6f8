/*
 * Finishes the boost-scan animation on a BoostScanView by filling in the result texts, hiding both
 * rotation images and then calling onEnd. It reads the view's children through getCachedView by
 * id. When the view's context is a NewQuickenActivity, it takes the app count from that activity's
 * QuickenModel. Only onAnimationEnd does any work, and start, repeat and cancel are left empty, so
 * onEnd is reached only through onAnimationEnd.
 */
package unnamed

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo
import com.lorvaria.cleaner.module.home.boost.model.QuickenModel
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity
import com.lorvaria.cleaner.view.BoostScanView
import kotlin.random.Random

class BoostScanAnimatorListener
    (
    val view: BoostScanView,
    val onEnd: () -> Unit
) : Animator.AnimatorListener {
    @SuppressLint("")
    override fun onAnimationEnd(animation: Animator?) {
        // The callback gets the software TextView before its text is replaced below, so it sees
        // the earlier text; the memory text is then set to a random whole number from 10 to 18
        // inclusive.
        val callBack = view.callBack
        if (callBack != null) {
            callBack.onTextUpdated(view.getCachedView(R.id.tv_software) as TextView)
        }
        (view.getCachedView(R.id.tv_memory_acceleration) as TextView).text = "" + (10..18).random(Random.Default) + "%"
        (view.getCachedView(R.id.iv_rotation) as ImageView).visibility = View.GONE
        val view = this.view
        if (view.getContext() != null) {
            if (view.getContext() is NewQuickenActivity) {
                // ViewModelProvider scoped to the activity gives back the same QuickenModel
                // instance that other callers using that activity get.
                val viewModel = ViewModelProvider(view.getContext() as NewQuickenActivity).get(QuickenModel::class.java)
                if (viewModel.appList.value != null) {
                    val apps: ArrayList<BoostAppInfo>? = viewModel.appList.value
                    // The count replaces the text only for a non-empty list, so with three apps
                    // the text becomes "3" plus the unit character; a null or empty list leaves
                    // the old text.
                    if ((apps?.size ?: 0) > 0) {
                        (view.getCachedView(R.id.tv_software) as TextView).text = StringBuilder()
                            .append(viewModel.appList.value?.size)
                            .append('款')
                            .toString()
                    }
                }
            }
        }
        (view.getCachedView(R.id.tv_software) as TextView).visibility = View.VISIBLE
        (view.getCachedView(R.id.iv_rotation2) as ImageView).visibility = View.GONE
        // onEnd runs last, after every view change above.
        onEnd.invoke()

    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }


}
