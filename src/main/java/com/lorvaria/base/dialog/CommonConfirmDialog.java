/*
 * Shows a fixed-width confirmation dialog. Its title, message and two button labels come from
 * public fields that must be set before onCreate reads them. A null title or label hides that
 * view. Button taps go to the listener, which is cast to DownloadRequestHandler.ConfirmCallback:
 * button A only dismisses the callback's dialog, and button B starts a download of the callback's
 * url and file name and then dismisses it.
 */
package com.lorvaria.base.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.ViewUtils;

import unnamed.BaseDialog;
import unnamed.DownloadRequestHandler;

public class CommonConfirmDialog extends BaseDialog implements View.OnClickListener {

    public interface ConfirmListener {
    }

    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
    /**
     * When non-null this must be a DownloadRequestHandler.ConfirmCallback, because onClick casts
     * it. A tap with a null listener does nothing.
     */
    public ConfirmListener listener;

    public CommonConfirmDialog(Activity activity) {
        super(activity, R.layout.scenesdk_common_confirm_dialog_layout);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id. Taps on any other id are
        // ignored.
        int id = v.getId();
        if (id == R.id.business_common_confirm_dialog_btn_a) {
            if (null != listener) {
                ((DownloadRequestHandler.ConfirmCallback) listener).val$dialog.dismiss();
            }
        } else if (id == R.id.business_common_confirm_dialog_btn_b) {
            if (null != listener) {
                DownloadRequestHandler.ConfirmCallback callback = (DownloadRequestHandler.ConfirmCallback) listener;
                try {
                    // Any exception from the download is swallowed, so the dismiss below still
                    // runs on failure.
                    callback.this$0.host.downloader.downloadFile(callback.val$url, callback.val$fileName);
                } catch (Exception e) {
                    // download errors are ignored, the dialog is closed anyway
                }
                // The dismiss targets the callback's own dialog reference, not necessarily this
                // instance.
                callback.val$dialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Resources res = getContext().getResources();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width comes from a dimension resource and the height wraps the content. The change
        // only takes effect once the params are written back through setAttributes.
        params.width = res.getDimensionPixelOffset(R.dimen.scenesdk_common_confirm_dialog_width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView titleTv = findViewById(R.id.business_common_confirm_title);
        TextView messageTv = findViewById(R.id.business_common_confirm_subTitle);
        TextView btnA = findViewById(R.id.business_common_confirm_dialog_btn_a);
        TextView btnB = findViewById(R.id.business_common_confirm_dialog_btn_b);

        btnA.setOnClickListener(this);
        btnB.setOnClickListener(this);

        if (null != title) {
            titleTv.setText(title);
        } else {
            ViewUtils.hide(titleTv);
        }
        // The message view is never hidden; a null message shows as empty text.
        messageTv.setText(null == message ? "" : message);
        // Each button is either labelled or hidden, so with both labels null the dialog has no
        // buttons.
        if (null != confirmText) {
            btnA.setText(confirmText);
        } else {
            ViewUtils.hide(btnA);
        }
        if (null != cancelText) {
            btnB.setText(cancelText);
        } else {
            ViewUtils.hide(btnB);
        }
    }
}
