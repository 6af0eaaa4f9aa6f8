/*
 * Updates the sign-in dialog's countdown label from its countdownSeconds field on each run.
 */
package unnamed;

import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.signInDialog.SignInDialog$2;

import java.util.Timer;

public final class SignInCountdownTask implements Runnable {
    public final SignInDialog$2 task;

    public SignInCountdownTask(SignInDialog$2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        SignInDialog$2 task = this.task;
        SignInDialog dialog = task.dialog;
        // At zero or below, the label gets the decoded text and the dialog's timer, if set, is
        // cancelled so the ticks stop; otherwise the label shows the seconds followed by a decoded
        // suffix.
        if (dialog.countdownSeconds <= 0) {
            dialog.countdownView.setText(StringDecoder.decode(""));
            Timer timer = task.dialog.countdownTimer;
            if (timer != null) {
                timer.cancel();
            }
        } else {
            dialog.countdownView.setText(task.dialog.countdownSeconds + StringDecoder.decode(""));
        }
    }
}
