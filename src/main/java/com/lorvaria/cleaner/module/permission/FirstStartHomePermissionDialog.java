/*
 * Shows the first-start permission layout in the SceneSdkCustomDialog style and gives each of its
 * two buttons a listener that receives this dialog. What either button does is decided by
 * FirstStartPermissionClickListener and PermissionDialogClickListener4.
 */
package com.lorvaria.cleaner.module.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorvaria.cleaner.R;

import unnamed.FirstStartPermissionClickListener;
import unnamed.PermissionDialogClickListener4;

/** Home's first-start permission notice: the action asks for the permissions, refusing closes it. */
public class FirstStartHomePermissionDialog extends Dialog {

    public FirstStartHomePermissionDialog(Context context) {
        super(context, R.style.SceneSdkCustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_start_permission);
        findViewById(R.id.tv_first_start_action).setOnClickListener(new FirstStartPermissionClickListener(this));
        findViewById(R.id.tv_first_start_refuse).setOnClickListener(new PermissionDialogClickListener4(this));
    }
}
