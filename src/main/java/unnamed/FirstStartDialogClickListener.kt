/*
 * Forwards any click on its view to the held dialog's onActionClick, whichever view was clicked.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.permission.FirstStartPermissionStyle3Dialog

class FirstStartDialogClickListener(val dialog: FirstStartPermissionStyle3Dialog) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.onActionClick()
    }
}
