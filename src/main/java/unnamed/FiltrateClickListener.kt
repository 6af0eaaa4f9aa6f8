/*
 * Click handler that shows the audio list's filter popup below the more icon. The popup, its view
 * and its adapter are kept on the activity. So the first click builds them once, inflating the
 * layout and wiring a vertical list, an item listener and touch flags. Later clicks only push
 * fresh filter items into the kept adapter before showing the same popup again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noah.filemanager.R
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.adapter.FiltratePopWindowAdapter
import com.noah.filemanager.bean.FiltrateItem

class FiltrateClickListener(val activity: AudioListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The cast requires filtrateItems to be an ArrayList; any other list type throws here.
        val filtrateItemList = activity.filtrateData().filtrateItems as ArrayList<FiltrateItem>
        if (activity.filtratePopupWindow == null) {
            activity.filtratePopupWindow = PopupWindow(activity, null, R.style.Transparent_Dialog)
            activity.filtratePopupView = LayoutInflater.from(activity).inflate(R.layout.pop_filtrate_layout, null)
            activity.filtratePopupWindow?.contentView = activity.filtratePopupView
            activity.filtratePopupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            activity.filtratePopupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            var recyclerView: RecyclerView? = null
            // The recycler is looked up only if inflation gave a view; otherwise the recyclerView
            // calls below are skipped.
            if (activity.filtratePopupView != null) {
                recyclerView = activity.filtratePopupView!!.findViewById(R.id.recycler_view)
            }
            recyclerView?.layoutManager = LinearLayoutManager(activity)
            activity.filtrateAdapter = FiltratePopWindowAdapter(filtrateItemList)
            recyclerView?.adapter = activity.filtrateAdapter
            activity.filtrateAdapter?.setOnItemClickListener(AudioFiltrateClickListener(activity))
            // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
            activity.filtratePopupWindow?.isFocusable = true
            activity.filtratePopupWindow?.isTouchable = true
            activity.filtratePopupWindow?.isOutsideTouchable=true
        } else {
            activity.filtrateAdapter?.setNewData(filtrateItemList)
        }


        // Negative offsets shift the popup left by 92dp and up by 25dp from its default spot under
        // the icon's bottom-left corner.
        activity.filtratePopupWindow?.showAsDropDown(activity.`_$_findCachedViewById`(R.id.iv_more) as ImageView?, -activity.resources.getDimension(R.dimen.cpt_92dp).toInt(), -activity.resources.getDimension(R.dimen.cpt_25dp).toInt())
    }

}
