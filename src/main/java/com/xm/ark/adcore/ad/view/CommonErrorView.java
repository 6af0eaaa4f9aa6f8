package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.ark.R;

/**
 * 页面加载失败时的提示，点击重新加载
 */
public class CommonErrorView extends FrameLayout {
    private final View refreshButton;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.scenesdk_common_error_view, this);
        refreshButton = findViewById(R.id.refresh_bt);
    }

    public void setRefrshBtClickListner(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
