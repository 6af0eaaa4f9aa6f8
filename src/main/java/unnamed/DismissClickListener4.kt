/*
 * On any click, dismisses the dialog, then finishes the activity it holds.
 */
package unnamed

import android.view.View

class DismissClickListener4(@JvmField val dialog: SdcardPermissionDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        dialog.activity.finish()
    }
}
