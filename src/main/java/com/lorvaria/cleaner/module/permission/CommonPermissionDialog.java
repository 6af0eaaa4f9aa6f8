/*
 * Keeps the host activity, the caller's PermissionHelper callback and the permission numbers, so
 * the two button listeners can reach them through the dialog. The title and message come from
 * fixed string resources, and the message is the same whatever permissions are passed. The cancel
 * button uses the platform's cancel label, and the open button uses its own string.
 */
package com.lorvaria.cleaner.module.permission;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvaria.cleaner.R;

import unnamed.PermissionDialogClickListener2;
import unnamed.PermissionDialogClickListener3;
import unnamed.PermissionHelper;

/**
 * Shown when a permission request was not granted: "cancel" answers the request as refused (2),
 * "open" asks for the permissions again and hands the answer on.
 */
public class CommonPermissionDialog extends Dialog {
    public final FragmentActivity host;
    public final PermissionHelper.PermissionCallback callback;
    /**
     * Held as given, not copied, so later changes to the caller's array show here.
     */
    public final int[] permissions;

    public CommonPermissionDialog(FragmentActivity host, PermissionHelper.PermissionCallback callback, int[] permissions) {
        super(host);
        this.host = host;
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(R.string.common_permission_title);
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(R.string.sdcard_permission_message);
        TextView cancel = findViewById(R.id.tv_confirm_cancel);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new PermissionDialogClickListener2(this));
        TextView open = findViewById(R.id.tv_confirm_ok);
        open.setText(R.string.sdcard_permission_warrant);
        open.setOnClickListener(new PermissionDialogClickListener3(this));
    }
}
