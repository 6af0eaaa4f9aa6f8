/*
 * Click listener that closes its owning edit dialog without reading the input or calling any
 * callback, acting as the cancel action.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import unnamed.EditItemDialog;

public class EditItemDialog$1 implements View.OnClickListener {
    public final EditItemDialog dialog;

    public EditItemDialog$1(EditItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
