/*
 * Cancel handler for the select dialog: it clears the picker's selection, then dismisses without
 * notifying any callback.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import unnamed.SelectDialog;

public class SelectDialog$1 implements View.OnClickListener {
    public final SelectDialog dialog;

    public SelectDialog$1(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.picker.clearSelection();
        dialog.dismiss();
    }
}
