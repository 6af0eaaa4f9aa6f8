/*
 * Click handler for the clean-detail screen that opens a delete confirmation dialog for the
 * activity. It wires the dialog's delete listener to a DeleteDialogCallback on the same activity
 * before showing it.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;

import java.util.Objects;

public final class WeChatDeleteClickListener implements View.OnClickListener {
    public final CleanDetailActivity activity;

    public WeChatDeleteClickListener(CleanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CleanDetailActivity activity = this.activity;
        // A null activity throws NullPointerException here, before any dialog is built.
        Objects.requireNonNull(activity);
        WeChatDeleteDialog weChatDeleteDialog = new WeChatDeleteDialog(activity);
        weChatDeleteDialog.onDeleteListener = new DeleteDialogCallback(activity);
        weChatDeleteDialog.show();
    }
}
