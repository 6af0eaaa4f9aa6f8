/*
 * Confirms the sort dialog. With no sort row selected, it shows a toast and keeps the dialog open;
 * otherwise it reports the chosen SortType through onSortSelected and dismisses the dialog.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.noah.filemanager.R
import com.noah.filemanager.bean.SortType
import com.noah.filemanager.dialog.SortDialog

class SortDialogClickListener(
    private val dialog: SortDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!dialog.findViewById<LinearLayout>(R.id.ll_sort_name).isSelected &&
            !dialog.findViewById<LinearLayout>(R.id.ll_sort_size).isSelected &&
            !dialog.findViewById<LinearLayout>(R.id.ll_sort_date).isSelected
        ) {
            ToastUtils.showShort(StringCodec.decode(""))
        } else {
            var type: SortType? = null
            // Rows are checked in the order name, size, date, so if name and date are both
            // selected, Name is reported.
            if (dialog.findViewById<LinearLayout>(R.id.ll_sort_name).isSelected) {
                type = SortType.Name
            } else if (dialog.findViewById<LinearLayout>(R.id.ll_sort_size).isSelected) {
                type = SortType.Size
            } else if (dialog.findViewById<LinearLayout>(R.id.ll_sort_date).isSelected) {
                type = SortType.Date
            }
            // A missing onSortSelected callback is skipped, but the dialog is still dismissed.
            dialog.onSortSelected?.invoke(type)
            dialog.dismiss()
        }
    }
}
