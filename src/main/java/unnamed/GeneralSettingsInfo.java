/*
 * After the transition page closes, it preloads the dialog's double-reward ad worker with the
 * dialog as its activity. It does this only when that worker exists and the dialog is not already
 * finishing.
 */
package unnamed;

import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;

/**
 * The winning dialog's double-reward step (GeneralWinningDialog2.settingsInfo): once the transition
 * page before the double video closes (WinningDialogDismissListener), the loaded double video plays.
 */
public final class GeneralSettingsInfo {

    public void onTransitionDismiss(GeneralWinningDialog2 dialog) {
        if (dialog.doubleAdWorker != null && !dialog.isFinishing()) {
            dialog.doubleAdWorker.preloadForActivity(dialog);
        }
    }
}
