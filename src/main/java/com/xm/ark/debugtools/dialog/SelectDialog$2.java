/*
 * Confirm handler for the select dialog: it looks up the item at the picker's selected position,
 * hands it to the change row's setting, shows its title and data in the row, and then dismisses.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.xm.ark.debugtools.view.ChangeItemView$1$ConfirmCallback;

import unnamed.SelectDialog;

public class SelectDialog$2 implements View.OnClickListener {
    public final SelectDialog dialog;

    public SelectDialog$2(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SelectDialog current = dialog;
        SelectDialog.Callback callback = current.callback;
        current = dialog;
        // selectedPosition must be a valid index into items, or get throws
        // IndexOutOfBoundsException.
        ExpandItem selectItem = current.items.get(this.dialog.picker.selectedPosition);
        ChangeItemView$1$ConfirmCallback confirmCallback = (ChangeItemView$1$ConfirmCallback) callback;
        // The setting is notified even when the chosen item is null; for null, only the row text
        // update is skipped.
        confirmCallback.val$settingChange.onChangeValue(confirmCallback.this$0.view.getContext(), selectItem);
        if (selectItem != null) {
            confirmCallback.this$0.view.contentView.setText(selectItem.showTitle() + "\n" + selectItem.data().toString());
        }
        dialog.dismiss();
    }
}
