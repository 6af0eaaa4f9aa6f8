/*
 * On click, clicks the first child of the dialog's ad container if there is one, then finishes the
 * dialog either way.
 */
package unnamed;

import android.view.View;

import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;

/**
 * “立即查看”：点开弹窗里的广告，再关掉弹窗
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final GeneralWinningDialog2 dialog;

    public ConfirmClickListener(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        GeneralWinningDialog2 dialog = this.dialog;
        if (dialog.adContainer.getChildCount() > 0) {
            dialog.adContainer.getChildAt(0).performClick();
        }
        dialog.finish();
    }
}
