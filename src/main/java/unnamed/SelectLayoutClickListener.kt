/*
 * Confirms the layout choice in SelectViewLayoutDialog. With neither list nor grid selected, it
 * shows a toast and keeps the dialog open. Otherwise it reports the choice through
 * onLayoutSelected and dismisses the dialog.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.noah.filemanager.R
import com.noah.filemanager.bean.ViewLayoutType
import com.noah.filemanager.dialog.SelectViewLayoutDialog

class SelectLayoutClickListener(val dialog: SelectViewLayoutDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!dialog.findViewById<LinearLayout>(R.id.ll_list).isSelected && !dialog.findViewById<LinearLayout>(R.id.ll_grid).isSelected) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        // List is checked first, so it wins if both are selected.
        if (dialog.findViewById<LinearLayout>(R.id.ll_list).isSelected) {
            dialog.onLayoutSelected?.invoke(ViewLayoutType.List)
        } else if (dialog.findViewById<LinearLayout>(R.id.ll_grid).isSelected) {
            dialog.onLayoutSelected?.invoke(ViewLayoutType.Grid)
        }
        dialog.dismiss()
    }
}
