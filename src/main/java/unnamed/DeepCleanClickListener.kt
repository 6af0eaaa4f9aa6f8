/*
 * Click listener that forwards every click to the result view's optional onActionClick callback,
 * and does nothing when none is set.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView

class DeepCleanClickListener(tagView: DeepCleanResultView): View.OnClickListener {
    
    private val resultView = tagView
    override fun onClick(v: View?) {
        
        resultView.onActionClick?.invoke()
    }
}
