/*
 * Click handler that dismisses the scan permission dialog, then logs a pop_click event with its
 * title and module values.
 */
package unnamed

import android.view.View
import com.lorvaria.base.dialog.ScanPermissionDialog

class PermissionDialogDismissListener(val dialog: ScanPermissionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        EventTracker2.trackEvent("pop_click", "pop_title", "\u6444\u50cf\u5934\u6743\u9650\u8bf4\u660e", "ck_module", "\u5173\u95ed")
    }
}
