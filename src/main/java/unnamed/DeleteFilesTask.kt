/*
 * Finishes a deletion on the audio list screen. It re-enables the delete and select-all buttons
 * and reports the outcome by toast. When anything was deleted, it removes the selected beans from
 * both the file list and the adapter list, then refreshes using the adapter's current sort and
 * filter.
 */
package unnamed

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.noah.filemanager.R
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.databinding.ActivityAudioListBinding
import com.zp.z_file.content.ZFileBean
import kotlin.jvm.internal.Ref

class DeleteFilesTask(
    @JvmField val activity: AudioListActivity,
    @JvmField val deletedCount: Ref.IntRef,
    @JvmField val selected: ArrayList<ZFileBean>,
    @JvmField val files: ArrayList<ZFileBean>
) : Runnable {
    override fun run() {
        (activity.binding as ActivityAudioListBinding).deleteButton.isEnabled = true
        (activity.binding as ActivityAudioListBinding).selectAllButton.isEnabled = true
        // A zero count shows only the failure toast and leaves both lists untouched.
        if (deletedCount.element == 0) {
            ToastUtils.showShort(TextDecoder.decode(""))
        } else {
            if (!selected.isEmpty()) {
                ToastUtils.showShort("${selected.size}${TextDecoder.decode("")}")
                files.removeAll(selected)
                activity.getAudioAdapter().fileList?.removeAll(selected)
                (activity.`_$_findCachedViewById`(R.id.tv_list_size) as TextView?)?.setText("${TextDecoder.decode("")}${files.size}")
            } else {
                ToastUtils.showShort(TextDecoder.decode(""))
            }
            // Runs whenever the count is non-zero, even when the selection is empty.
            activity.updateFileList(files, activity.getAudioAdapter().sortMode, activity.getAudioAdapter().sortOrder, activity.getAudioAdapter().filterMode)
        }
    }
}
