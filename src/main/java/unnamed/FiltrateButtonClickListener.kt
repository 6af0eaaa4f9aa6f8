/*
 * Opens the filter popup of InstallAppActivity below its more button. The first click builds the
 * popup, its list and its adapter and stores them on the activity. Later clicks reuse them and
 * only reload the adapter from the view model's filter list, so each activity builds them once.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.module.home.appmanager.activity.InstallAppActivity
import com.noah.filemanager.R
import com.noah.filemanager.adapter.FiltratePopWindowAdapter
import com.noah.filemanager.bean.FiltrateItem
import java.util.ArrayList

class FiltrateButtonClickListener(val activity: InstallAppActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This cast needs filtrateList to be an ArrayList; any other list type throws
        // ClassCastException.
        val list = activity.viewModel.filtrateList as ArrayList<FiltrateItem>
        if (activity.filtratePopupWindow == null) {
            activity.filtratePopupWindow = PopupWindow(activity, null, R.style.Transparent_Dialog)
            activity.filtratePopupView = LayoutInflater.from(activity).inflate(R.layout.pop_filtrate_layout, null)
            activity.filtratePopupWindow?.contentView = activity.filtratePopupView
            activity.filtratePopupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            activity.filtratePopupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val recyclerView = activity.filtratePopupView?.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView?.layoutManager = LinearLayoutManager(activity)

            activity.filtrateAdapter = FiltratePopWindowAdapter(list)
            recyclerView?.adapter = activity.filtrateAdapter
            // Taps on filter items are handled by InstallAppMenuClickListener with this activity.
            activity.filtrateAdapter?.onItemClickListener = InstallAppMenuClickListener(activity)
            //获取焦点
            activity.filtratePopupWindow?.isFocusable = true
            activity.filtratePopupWindow?.isTouchable = true
            //点击外面消失
            activity.filtratePopupWindow?.isOutsideTouchable = true
        } else {
            activity.filtrateAdapter?.setNewData(list)
        }

        // The negative offsets move the popup 92dp left and 25dp up from its default drop-down
        // position under iv_more.
        activity.filtratePopupWindow?.showAsDropDown(activity.findViewById<ImageView>(com.lorvaria.cleaner.R.id.iv_more),
            -activity.resources.getDimension(R.dimen.cpt_92dp).toInt(),
            -activity.resources.getDimension(R.dimen.cpt_25dp).toInt())
    }
}
