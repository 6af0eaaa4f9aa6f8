/*
 * Base DialogFragment for full-screen, frameless dialogs. Subclass layouts must contain a view
 * with id fl_dialog_root, whose clicks go to DialogDismissListener. cancelOnTouchOutside is a
 * public flag that defaults to true.
 */
package com.xm.ark.support.functions.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.xm.ark.support.R;

import unnamed.DialogDismissListener;

public abstract class BaseDialog extends DialogFragment {

    public boolean cancelOnTouchOutside = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass layout without fl_dialog_root gives null here and a NullPointerException on
        // the next line.
        ViewGroup rootView = view.findViewById(R.id.fl_dialog_root);
        rootView.setOnClickListener(new DialogDismissListener(this));
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    /**
     * 设置允许透显的圆角背景
     */
    public void setCornerBkgEnable() {
        // A fully transparent color lets rounded layout corners show through; call this only once
        // getDialog returns a dialog.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
