package unnamed;

import android.view.View;

import com.permissionx.guolindev.PermissionX;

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
        PermissionCallback2 callback = new PermissionGrantCallback(dialog);
        PermissionX.init(dialog.host).permissions(dialog.permissions).request((allGranted, granted, denied) -> {
            if (!granted.isEmpty()) callback.onGranted(granted, allGranted);
            if (!denied.isEmpty()) callback.onDenied(denied, false);
        });
    }
}
