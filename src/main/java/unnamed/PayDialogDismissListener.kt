/*
 * When clicked, records a pop_click event with the payment-success dialog's title and its
 * acknowledge button label, and then dismisses the dialog.
 */
package unnamed

import android.view.View
import com.lorvaria.base.dialog.PaySuccessDialog

class PayDialogDismissListener(@JvmField val dialog: PaySuccessDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 点击弹窗内容
        EventTracker.trackEvent(
            "pop_click",
            "pop_title",
            "支付成功",
            "ck_module",
            "我知道了"

        )
        dialog.dismiss()
    }

}
