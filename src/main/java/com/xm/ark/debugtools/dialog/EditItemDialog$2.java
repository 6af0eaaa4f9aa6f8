/*
 * Confirm click handler for the edit dialog: it reads the typed text, passes it to the edit row's
 * setting, and closes the dialog. The row's shown content changes only when the setting's
 * onChangeValue returns true, and the dialog is dismissed whether or not the value was accepted.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;
import com.xm.ark.debugtools.view.EditItemView$1$ConfirmCallback;

import unnamed.EditItemDialog;

public class EditItemDialog$2 implements View.OnClickListener {
    public final EditItemDialog dialog;

    public EditItemDialog$2(EditItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EditItemDialog current = dialog;
        EditItemDialog.Callback callback = current.callback;
        current = dialog;
        String value = current.inputView.getText().toString();
        // The dialog's callback must be the edit row's ConfirmCallback; any other callback type
        // makes this cast throw ClassCastException, and the dialog then stays open.
        EditItemView$1$ConfirmCallback confirmCallback = (EditItemView$1$ConfirmCallback) callback;
        if (value != null) {
            DebugModelItem editItem = confirmCallback.this$0.view.editItem;
            // only update the shown content when the setting accepts the new value
            if (editItem != null
                    && ((DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit) editItem.getIDebugModelItemSetting())
                    .onChangeValue(confirmCallback.this$0.view.getContext(), value)) {
                confirmCallback.this$0.view.contentView.setText(value);
            }
        }
        dialog.dismiss();
    }
}
