/*
 * Shows a full-screen notice without a title bar. Its binding is built by hand from the
 * activity_no_install_wechat layout, and a tap on the tv_ok view closes the activity. AppUtils2
 * sets the status bar style after creation.
 */
package com.lorvaria.cleaner.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.databinding.ActivityNoInstallZfbBinding;
import com.xmiles.tool.base.activity.AbstractActivity;

import unnamed.AppUtils2;

/**
 * Tells that WeChat is not installed (WeChat Pay needs it), like NoInstallZFBActivity for Alipay.
 */
public class NoInstallWechatActivity extends AbstractActivity implements View.OnClickListener {
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((ActivityNoInstallZfbBinding) binding).textView.setOnClickListener(this);
    }

    @Override
    public ViewBinding getBinding(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout params are not applied until the base
        // class sets it as content.
        View view = inflater.inflate(R.layout.activity_no_install_wechat, null, false);
        // The root must be a ConstraintLayout and tv_ok must exist in this layout for this
        // constructor call to succeed.
        return new ActivityNoInstallZfbBinding((ConstraintLayout) view, view.findViewById(R.id.tv_ok));
    }

    @Override
    public void onClick(View v) {
        // Any click on the registered view simply ends the activity.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content view is set, so this comes ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        AppUtils2.setStatusBarStyle(this, false);
    }
}
