/*
 * Click listener that dismisses the given pay-success dialog; it does not use the clicked view.
 */
package unnamed

import android.view.View
import com.lorvaria.base.dialog.PaySuccessDialog

/** The close button of the pay-success dialog. */
class CloseClickListener(private val dialog: PaySuccessDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
