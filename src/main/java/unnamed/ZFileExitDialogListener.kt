/*
 * When the dialog button is pressed, shows the zfile_11_bad string as a toast, dismisses the
 * dialog and finishes ZFileQWActivity.
 */
package unnamed

import android.content.DialogInterface
import com.zp.z_file.R
import com.zp.z_file.ui.ZFileQWActivity

class ZFileExitDialogListener(val activity:ZFileQWActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.showCenterShortToast(activity.getStringById(R.string.zfile_11_bad))
        // The dialog must be non-null here, or the !! throws before the activity finishes.
        dialog!!.dismiss()
        activity.finish()
    }
}
