/*
 * Holds a dialog and, when run, looks up its view with id sceneAdSd_more_btn and makes it visible
 * through ViewUtils.show.
 */
package unnamed;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;

/**
 * 显示弹窗 Runnable
 */
public final class ShowDialogRunnable implements Runnable {

    public final GeneralWinningDialog2 dialog;

    public ShowDialogRunnable(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // findViewById runs at run time, so the view must exist in the dialog by then.
        ViewUtils.show(dialog.findViewById(R.id.sceneAdSd_more_btn));
    }
}
