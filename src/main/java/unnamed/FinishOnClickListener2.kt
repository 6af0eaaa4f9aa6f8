/*
 * Click listener that finishes the given DescActivity whenever a bound view is clicked.
 */
package unnamed

import android.view.View
import com.defianttech.activity.DescActivity

class FinishOnClickListener2(private val activity: DescActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
