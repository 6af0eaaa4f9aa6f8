package unnamed;

import android.view.View;

import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2$3;

public final class ConfirmClickListener implements View.OnClickListener {
    public final GeneralWinningDialog2$3 dialog;

    public ConfirmClickListener(GeneralWinningDialog2$3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        GeneralWinningDialog2$3 dialog = this.dialog;
        if (dialog.winningDialog.container.getChildCount() > 0) {
            dialog.winningDialog.container.getChildAt(0).performClick();
        }
        dialog.winningDialog.finish();
    }
}
