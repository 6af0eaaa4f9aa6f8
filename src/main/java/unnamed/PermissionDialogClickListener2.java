/*
 * Click handler for a CommonPermissionDialog button: it dismisses the dialog first and then
 * reports result code 2 to the dialog's callback, so the callback runs after the dismiss call.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.permission.CommonPermissionDialog;

public final class PermissionDialogClickListener2 implements View.OnClickListener {

    public final CommonPermissionDialog dialog;
    @Override
    public final void onClick(View view) {
        CommonPermissionDialog dialog;
        dialog = this.dialog;
        dialog.dismiss();
        dialog.callback.onResult(2);
    }

    public PermissionDialogClickListener2(CommonPermissionDialog dialog) {
        this.dialog = dialog;
    }
}
