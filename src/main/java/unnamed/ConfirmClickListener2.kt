/*
 * On click, dismisses the sdcard permission dialog, then asks it to request the permission.
 */
package unnamed

import android.view.View

class ConfirmClickListener2(val dialog: SdcardPermissionDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.requestPermission()
    }
}
