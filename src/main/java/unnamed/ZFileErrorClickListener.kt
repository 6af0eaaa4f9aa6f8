/*
 * Dialog button handler that dismisses the dialog and shows the same error toast in both cases. It
 * finishes the hosting activity only when the fragment has no fileListCallback.
 */
package unnamed

import android.content.DialogInterface
import com.zp.z_file.R
import com.zp.z_file.ui.ZFileListFragment

class ZFileErrorClickListener(private val fragment: ZFileListFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        if (fragment.fileListCallback == null) {
            showToast(fragment.mActivity,
                getStringById(fragment.mActivity, R.string.zfile_11_bad))
            // Without a callback nothing else can handle the result, so the screen is closed.
            fragment.mActivity.finish()
        } else {
            showToast(fragment.mActivity,
                getStringById(fragment.mActivity, R.string.zfile_11_bad))
        }
    }
}
