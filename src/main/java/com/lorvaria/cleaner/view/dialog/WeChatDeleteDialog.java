/*
 * Confirm-delete dialog whose views are looked up once in the constructor. Confirm dismisses and
 * calls onDelete(true), and cancel dismisses only. The four TextViews are public so that callers
 * can change their text.
 */
package com.lorvaria.cleaner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/**
 * Asks before WeChat files are deleted. Confirming closes the dialog and tells the listener to delete
 * the files themselves; cancelling only closes it. A caller that sets {@link #customContent} writes
 * the title, text and button words itself, otherwise the layout's own stand.
 */
public class WeChatDeleteDialog extends Dialog {

    public interface OnDeleteListener {
        void onDelete(boolean deleteOriginFile);
    }

    public OnDeleteListener onDeleteListener;
    public boolean customContent;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public WeChatDeleteDialog(Context context) {
        super(context);
        // setContentView has to come before the findViewById calls, or they find nothing.
        setContentView(R.layout.dialog_wechat_delete);
        titleText = findViewById(R.id.wechat_delete_title);
        contentText = findViewById(R.id.wechat_delete_content);
        confirmButton = findViewById(R.id.wechat_delete_confirm);
        cancelButton = findViewById(R.id.wechat_delete_cancel);
        confirmButton.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so it is already gone whatever the
            // listener does.
            dismiss();
            // With no listener set, confirming only closes the dialog.
            if (onDeleteListener != null) {
                // Always passes true; this dialog never asks for the origin files to be kept.
                onDeleteListener.onDelete(true);
            }
        });
        cancelButton.setOnClickListener(v -> dismiss());
    }
}
