/*
 * Gives SDK activities one loading dialog, built lazily and not cancelable, plus a destroyed flag
 * set in onDestroy. showDialog refuses once the activity is finishing or destroyed, and isDestory
 * reports either state.
 */
package com.xm.ark.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * SDK 页面基类：加载中对话框
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;
    private boolean destroyed;

    public void showDialog() {
        if (isFinishing() || destroyed) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isDestory() {
        return destroyed || isFinishing();
    }

    @Override
    protected void onDestroy() {
        // The flag is set before dismissing, so a late showDialog call is refused; hiding the
        // dialog here keeps it from outliving the window.
        destroyed = true;
        hideDialog();
        super.onDestroy();
    }
}
