/*
 * Uses the same layout as the home first-start dialog but other listeners, each handed this
 * dialog. onActionClick closes the dialog, sets the skipped flag in AppPrefs, and asks
 * PermissionHelper for permissions 0 and 1 with a callback that ignores the answer. The privacy
 * path records agreement in PrivacyPrefs and AppPrefs, then goes the same way. handleAgree is only
 * another name for handlePrivacyAgreed.
 */
package com.lorvaria.cleaner.module.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lorvaria.cleaner.R;

import unnamed.AppPrefs;
import unnamed.FirstStartDialogClickListener;
import unnamed.PermissionHelper;
import unnamed.PrivacyDialogClickListener2;
import unnamed.PrivacyPrefs;

/**
 * First-start permission dialog (style 3): the action asks for the storage and phone permissions;
 * refusing re-opens the privacy agreement, and agreeing there goes on with the request.
 */
public class FirstStartPermissionStyle3Dialog extends Dialog {

    public FirstStartPermissionStyle3Dialog(Context context) {
        super(context, R.style.SceneSdkCustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_start_permission);
        findViewById(R.id.tv_first_start_action).setOnClickListener(new FirstStartDialogClickListener(this));
        findViewById(R.id.tv_first_start_refuse).setOnClickListener(new PrivacyDialogClickListener2(this));
    }

    public void onActionClick() {
        dismiss();
        AppPrefs.setPermissionDialogSkipped(true);
        // The request needs a FragmentActivity. From any other context the dialog just closes,
        // with the flag set.
        if (getContext() instanceof FragmentActivity) {
            PermissionHelper.requestPermissions((FragmentActivity) getContext(), code -> { }, 0, 1);
        }
    }

    public void handleAgree() {
        handlePrivacyAgreed();
    }

    public void handlePrivacyAgreed() {
        // Both agreements are stored before onActionClick, so they are kept even when the request
        // cannot start.
        PrivacyPrefs.setAgreePermission(true);
        AppPrefs.setUserProtocolAccepted(getContext(), true);
        onActionClick();
    }
}
