/*
 * Calls finish on the owner held by the given dialog callback object when the task runs.
 */
package unnamed;

import com.xm.ark.support.views.others.AddCoinDialog$2;

public final class DialogDismissTask implements Runnable {

    public final AddCoinDialog$2 dialog;

    public DialogDismissTask(AddCoinDialog$2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.owner.finish();
    }
}
