/*
 * Forwards a transition dismiss to the winning dialog's settings object, passing the dialog itself
 * so the settings can act on it.
 */
package unnamed;

import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;

public final class WinningDialogDismissListener implements VideoAdTransitionController.TransitionDismissListener {

    public final GeneralWinningDialog2 dialog;

    public WinningDialogDismissListener(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override public final void dismiss() {
        GeneralWinningDialog2 dialog2 = dialog;
        // settingsInfo must be set on the dialog; a null value makes the next call throw.
        GeneralSettingsInfo settingsInfo = dialog2.settingsInfo;
        settingsInfo.onTransitionDismiss(dialog2);

    }
}
