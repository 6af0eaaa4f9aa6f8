/*
 * The dialog's agreeCallback is read when the task runs, so a callback set or cleared after
 * posting takes effect. If it is null by then, nothing happens.
 */
package unnamed;

import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;

/**
 * 延迟执行的同意回调
 */
public final class DelayedAgreeTask implements Runnable {
    public final PrivacyAgreementDialog dialog;

    public DelayedAgreeTask(PrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.agreeCallback != null) {
            dialog.agreeCallback.run();
        }
    }
}
