/*
 * Click handler for a group row in the junk scan result that flips the group's checked state,
 * applies it to its children, then refreshes the list and the view's checked summary.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo

class GroupCheckClickListener(val groupItem: OneLevelGarbageInfo, val scanFinishView: NewJunkScanFinishView) : View.OnClickListener {
    override fun onClick(v: View) {
        groupItem.isChecked = !groupItem.isChecked()
        // Reads the state after the flip, so children take the new value, not the old one.
        groupItem.setAllChecked(groupItem.isChecked())
        scanFinishView.groupAdapter?.notifyDataSetChanged()
        scanFinishView.updateCheckedState()
    }
}
