/*
 * Click handler for a permission dialog. It closes the dialog, then asks for the dialog's
 * permissions on its host and reports to the dialog's callback.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.permission.CommonPermissionDialog;

public final class PermissionDialogClickListener3
        implements View.OnClickListener {
    public final CommonPermissionDialog dialog;

    public PermissionDialogClickListener3(CommonPermissionDialog
                           commonPermissionDialog) {
        this.dialog = commonPermissionDialog;
    }

    @Override
    public final void onClick(View view) {
        CommonPermissionDialog dialog = this.dialog;
        dialog.dismiss();
        PermissionHelper.requestPermissions(dialog.host, dialog.callback, dialog.permissions);
    }
}
