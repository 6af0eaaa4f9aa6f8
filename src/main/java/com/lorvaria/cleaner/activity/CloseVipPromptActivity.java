package com.lorvaria.cleaner.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.databinding.ActivityNoInstallZfbBinding;
import com.xmiles.tool.base.activity.AbstractActivity;

/**
 * The prompt shown when the VIP page is closed; a tap closes it.
 */
public class CloseVipPromptActivity extends AbstractActivity implements View.OnClickListener {

    @NonNull
    @Override
    public ViewBinding getBinding(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_close_vip_prompt_layout, null, false);
        return new ActivityNoInstallZfbBinding((ConstraintLayout) view, view.findViewById(R.id.tv_ok));
    }

    @Override
    public void initView() {
        ((ActivityNoInstallZfbBinding) binding).textView.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
