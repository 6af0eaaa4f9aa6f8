/*
 * Copy button handler: it reads the row's content text and, when that text is not empty, puts it
 * on the clipboard through AdLoaderFactory.copyToClipboard; each branch shows its own short toast.
 */
package com.xm.ark.debugtools.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import unnamed.AdLoaderFactory;
import unnamed.StringDecoder;

public class CopyItemView$1 implements View.OnClickListener {
    public final CopyItemView view;

    public CopyItemView$1(CopyItemView view) {
        this.view = view;
    }

    @SuppressLint({"ShowToast"})
    @Override
    public void onClick(View v) {
        String text = this.view.contentView.getText().toString();
        // Empty text counts as nothing to copy, so the clipboard is left untouched in that case.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this.view.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        } else {
            AdLoaderFactory.copyToClipboard(this.view.context, text);
            Toast.makeText(this.view.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }

    }
}
