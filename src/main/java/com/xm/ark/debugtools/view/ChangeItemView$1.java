/*
 * Click handler for a change row. On the first click it builds the select dialog from the row's
 * setting, using its page title and default value, and attaches a confirm callback. Every click
 * then shows that same cached dialog.
 */
package com.xm.ark.debugtools.view;

import android.view.View;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;

import unnamed.SelectDialog;

public class ChangeItemView$1 implements View.OnClickListener {
    public final ChangeItemView view;

    public ChangeItemView$1(ChangeItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ChangeItemView itemView;
        DebugModelItemChangeFac$DebugModelItemChange.ISettingChange settingChange;
        // the select dialog is created lazily on the first click
        if (this.view.selectDialog == null) {
            itemView = this.view;
            // changeItem must be bound before the first click, or this read throws
            // NullPointerException.
            settingChange = (DebugModelItemChangeFac$DebugModelItemChange.ISettingChange) itemView.changeItem.getIDebugModelItemSetting();
            itemView.selectDialog = new SelectDialog(this.view.getContext(), settingChange.changePageTitle(), settingChange.defaultValue());
            // The callback keeps this listener and the setting, which the select dialog's confirm
            // handler uses to notify the setting and update the row's content view.
            this.view.selectDialog.callback = new ChangeItemView$1$ConfirmCallback(this, settingChange);
        }

        itemView = this.view;
        itemView.selectDialog.show();
    }
}
