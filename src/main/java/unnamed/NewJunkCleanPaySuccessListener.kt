/*
 * Pay-success dialog close handler that simply finishes the junk-clean page through finishPage.
 */
package unnamed

import com.lorvaria.base.dialog.PaySuccessDialog
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity

// NewJunkCleanActivity
class NewJunkCleanPaySuccessListener(val activity: NewJunkCleanActivity) : PaySuccessDialog.CloseListener {
    override fun close() {
        activity.finishPage()
    }

}
