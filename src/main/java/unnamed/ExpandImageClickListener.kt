/*
 * On click, reshapes the activity's layout. The export image view gets the cpt_76dp height and the
 * VIP info row is hidden. The container's bottom margin becomes 95 dp and the list grows by
 * cpt_42dp.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.defianttech.activity.DigDeeperActivity
import com.defianttech.diskdiggerpro.R
import com.defianttech.diskdiggerpro.views.ExportImageView

class ExpandImageClickListener(val activity: DigDeeperActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Layout params are edited and then assigned back, because setting them on the view is
        // what triggers a new layout pass.
        val layoutParams = activity.findViewById<ExportImageView>(R.id.export_image_view).layoutParams
        layoutParams.height = activity.resources.getDimension(R.dimen.cpt_76dp).toInt()
        activity.findViewById<ExportImageView>(R.id.export_image_view).layoutParams = layoutParams
        activity.findViewById<LinearLayout>(R.id.ll_vip_info).visibility = View.GONE
        // The cast needs fl_container's parent to be a CoordinatorLayout; any other parent throws
        // ClassCastException.
        val coordinatorLayoutParams = activity.findViewById<FrameLayout>(R.id.fl_container).layoutParams as CoordinatorLayout.LayoutParams
        coordinatorLayoutParams.bottomMargin = SizeUtils.dp2px(95f)
        activity.findViewById<FrameLayout>(R.id.fl_container).layoutParams = coordinatorLayoutParams
        val rvLayoutParams = activity.findViewById<RecyclerView>(R.id.rv).layoutParams
        // The new height builds on the list's current height, so each click grows it by another
        // cpt_42dp; before the first layout the height is 0.
        rvLayoutParams.height = activity.findViewById<RecyclerView>(R.id.rv).height + activity.resources.getDimension(R.dimen.cpt_42dp).toInt()
        activity.findViewById<RecyclerView>(R.id.rv).layoutParams = rvLayoutParams
    }
}
