package com.lorvaria.cleaner.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.databinding.ActivityPaySuccessBinding;
import com.xmiles.tool.base.activity.AbstractActivity;

/**
 * Shown after the membership is paid.
 */
public class PaySuccessActivity extends AbstractActivity<ActivityPaySuccessBinding> {

    @NonNull
    @Override
    public ActivityPaySuccessBinding getBinding(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_pay_success, null, false);
        return new ActivityPaySuccessBinding((LinearLayout) root, root.findViewById(R.id.flow_layout));
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
