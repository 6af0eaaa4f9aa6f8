/*
 * Shows a title-less screen built from one layout whose OK text closes it. getBinding inflates the
 * layout and builds the view binding by hand, initView registers this activity as the click
 * listener, and onClick finishes the activity when the tapped view's id is tv_ok.
 */
package com.lorvaria.cleaner.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.databinding.ActivityNoInstallZfbBinding;
import com.xmiles.tool.base.activity.AbstractActivity;

import unnamed.AppUtils2;

public class NoInstallZFBActivity extends AbstractActivity implements View.OnClickListener {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ((ActivityNoInstallZfbBinding) binding).textView.setOnClickListener(this);
    }

    @Override
    public ViewBinding getBinding(@NonNull LayoutInflater inflater) {
        // Inflated without a parent. The root must be a ConstraintLayout, or the cast when the
        // binding is built throws ClassCastException.
        View view = inflater.inflate(R.layout.activity_no_install_zfb, null, false);
        int okId = R.id.tv_ok;
        TextView okText = (TextView) view.findViewById(okId);
        // Fails at creation with the resource name of the missing id, so a layout without tv_ok is
        // caught at once instead of failing later on a null view.
        if (okText == null) {
            String resourceName = view.getResources().getResourceName(okId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityNoInstallZfbBinding((ConstraintLayout) view, okText);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_ok:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, because window features can no longer be requested once
        // content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        AppUtils2.setStatusBarStyle(this, false);
    }
}
