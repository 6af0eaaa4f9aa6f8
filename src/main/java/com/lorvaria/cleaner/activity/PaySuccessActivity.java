/*
 * Shown after payment. It inflates its layout by hand into the binding, then in initData builds an
 * AdWorker whose banner container is the binding's flow layout and loads it. The listener is given
 * this activity. initView has nothing to set up.
 */
package com.lorvaria.cleaner.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.databinding.ActivityPaySuccessBinding;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xmiles.tool.base.activity.AbstractActivity;

import unnamed.PaySuccessAdListener;

/**
 * Shown after the membership is paid.
 */
public class PaySuccessActivity extends AbstractActivity<ActivityPaySuccessBinding> {

    /** The flow ad under the message (position 20020, as on the pay-success dialog); PaySuccessAdListener follows it. */
    public AdWorker adWorker;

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
        AdWorkerParams params = new AdWorkerParams();
        // The container must be set on the params before the worker is built, because the params
        // go into its constructor.
        params.setBannerContainer(binding.flowLayout);
        // The worker is kept in a field rather than a local, so it stays reachable from this
        // activity after initData returns.
        adWorker = new AdWorker(this, new SceneAdRequest("20020"), params, new PaySuccessAdListener(this));
        adWorker.load();
    }
}
