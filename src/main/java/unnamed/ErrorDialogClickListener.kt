/*
 * Dialog click listener that shows the zfile_11_bad string as a toast and then dismisses the
 * dialog, whatever index i is.
 */
package unnamed

import android.content.DialogInterface
import com.zp.z_file.R
import com.zp.z_file.ui.ZFileListActivity

class ErrorDialogClickListener(val activity: ZFileListActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        CoroutineUtils.showToast(activity, CoroutineUtils.getString(activity, R.string.zfile_11_bad))
        di.dismiss()
    }
}
