/*
 * On click, hides the activity's VIP info row by setting it to GONE, which also frees its layout
 * space.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.defianttech.activity.PreviewActivity
import com.defianttech.diskdiggerpro.R

class PreviewVipInfoHider(val activity: PreviewActivity) :View.OnClickListener{

    override fun onClick(v: View?) {
        activity.findViewById<LinearLayout>(R.id.ll_vip_info).visibility = View.GONE
    }
}
