/*
 * On click, hands the dialog's app info to its optional callback, then dismisses the dialog.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.view.dialog.AppDetailsDialog

class AppDetailsDialogClickListener(val dialog: AppDetailsDialog) : View.OnClickListener{


    override fun onClick(v: View?) {
        dialog.callback?.invoke(dialog.appInfo)
        dialog.dismiss()
    }

}
