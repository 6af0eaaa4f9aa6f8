/*
 * Confirm click passes the selected sort and sequence ids to onSortConfirm, then dismisses the
 * dialog.
 */
package unnamed

import android.view.View

import com.zp.z_file.ui.dialog.ZFileSortDialog

class ZFileSortClickListener(private val dialog: ZFileSortDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // 确认按钮点击回调
        dialog.onSortConfirm?.invoke(dialog.sortSelectId, dialog.sequenceSelectId)
        // Runs even when onSortConfirm is null.
        dialog.dismiss()
    }
}
