/*
 * A runnable that finishes a delete on the mime-types screen. It re-enables the delete and cancel
 * buttons and reports the outcome in a toast. It then prunes the removed items from the shared
 * list and from the view model's files, updates a size label chosen by the view model mode, and
 * refreshes the list.
 */
package unnamed

import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.noah.filemanager.R
import com.noah.filemanager.activity.MimeTypesActivity
import com.noah.filemanager.databinding.ActivityMimetypesBinding
import com.zp.z_file.content.ZFileBean

import kotlin.jvm.internal.Ref

class MimeTypesDeleteTask(
    private val activity: MimeTypesActivity,
    private val removedCount: Ref.IntRef,
    private val removedItems: ArrayList<ZFileBean>,
    private val fileList: ArrayList<ZFileBean>
) : Runnable {
    override fun run() {
        (activity.binding as ActivityMimetypesBinding).deleteButton.isEnabled = true
        (activity.binding as ActivityMimetypesBinding).cancelButton.isEnabled = true
        // When the count is zero, only a toast is shown, and the lists, labels and refresh are all
        // skipped.
        if (removedCount.element == 0) {
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            // A nonzero count with an empty removed list shows a toast but still runs the label
            // update and the refresh.
            if (removedItems.isNotEmpty()) {
                ToastUtils.showShort(removedItems.size.toString() + StringDecoder.decode(""))
                fileList.removeAll(removedItems)
                activity.viewModel.files?.removeAll(removedItems)
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
            if (activity.viewModel.mode == StringDecoder.decode("")) {
                activity.headerBinding?.headerText?.setText(StringDecoder.decode("") + fileList.size + ")")
            } else if (activity.viewModel.mode == StringDecoder.decode("")) {
                activity.findViewById<TextView>(R.id.tv_list_size)?.setText(StringDecoder.decode("") + fileList.size)
            }
            // Refreshes with the view model's begin time, end time and offset, passing false as
            // the last argument.
            activity.refreshList(fileList, activity.viewModel?.beginTime, activity.viewModel?.endTime, activity.viewModel?.offset, false)
        }
    }

}
