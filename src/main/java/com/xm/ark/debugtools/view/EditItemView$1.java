/*
 * Click handler for an edit row. On the first click it creates the edit dialog with the setting's
 * dialog title and the view's stored Context, attaches the confirm callback and shows the dialog.
 * Later clicks only show the cached dialog.
 */
package com.xm.ark.debugtools.view;

import android.view.View;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.EditItemDialog;

public class EditItemView$1 implements View.OnClickListener {
    public final EditItemView view;

    public EditItemView$1(EditItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        EditItemView itemView = this.view;
        // the edit dialog is created lazily on the first click
        if (itemView.editDialog == null) {
            itemView = this.view;
            // editItem must be bound before the first click, or this read throws
            // NullPointerException.
            DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit settingEdit = itemView.editItem.getIDebugModelItemSetting();
            itemView.editDialog = new EditItemDialog(this.view.context, settingEdit.editDialogTitleShow());
            this.view.editDialog.callback = new EditItemView$1$ConfirmCallback(this);
            this.view.editDialog.show();
        } else {
            itemView = this.view;
            itemView.editDialog.show();
        }

    }
}
