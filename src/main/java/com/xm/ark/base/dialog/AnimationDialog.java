/*
 * Base for the SDK's dialogs. onCreate sets the layout named by getLayoutResource and then calls
 * init, so a subclass only names a layout and binds its views.
 */
package com.xm.ark.base.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * SDK 对话框基类：按 getLayoutResource() 设置内容，再 init()
 */
public abstract class AnimationDialog extends AppCompatDialog {

    public AnimationDialog(@NonNull Context context) {
        super(context);
    }

    public abstract int getLayoutResource();

    public abstract void init();

    /**
     * 关闭对话框，不播放退出动画
     */
    public void dismissNoAnimation() {
        if (getWindow() != null) {
            // Zero means no animation resource, so the window closes without its exit animation;
            // the null check skips this when there is no window.
            getWindow().setWindowAnimations(0);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before init, so that views looked up in init already exist.
        setContentView(getLayoutResource());
        init();
    }
}
