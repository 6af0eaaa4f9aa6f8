/*
 * A one-second CountDownTimer that writes its label into the dialog's numberText. If that view is
 * null, the label is skipped quietly.
 */
package unnamed

import android.os.CountDownTimer
import com.lorvaria.base.dialog.PaySuccessDialog

/** Counts the pay-success dialog's button down: "我知道了(Ns)" each second, then "我知道了". */
class CountdownTimer(private val dialog: PaySuccessDialog, millis: Long) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounds up to whole seconds. For example, 2300 ms left gives (2300+999)/1000 = 3, and the
        // last tick shows at least 1s, never 0s.
        dialog.numberText?.text = StringHelper2.newBuilderWith("我知道了(")
            .append((millisUntilFinished + 999) / 1000).append("s)").toString()
    }

    override fun onFinish() {
        dialog.numberText?.text = "我知道了"
    }
}
