/*
 * A SelectDialog.Callback that keeps two values from its creator: the enclosing ChangeItemView$1
 * as this$0 and the row's ISettingChange as val$settingChange. Both are set once in the
 * constructor and exposed as public final fields.
 */
package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;

import unnamed.SelectDialog;

public class ChangeItemView$1$ConfirmCallback implements SelectDialog.Callback {
    public final ChangeItemView$1 this$0;
    public final DebugModelItemChangeFac$DebugModelItemChange.ISettingChange val$settingChange;

    public ChangeItemView$1$ConfirmCallback(ChangeItemView$1 this$0,
                                            DebugModelItemChangeFac$DebugModelItemChange.ISettingChange settingChange) {
        this.this$0 = this$0;
        this.val$settingChange = settingChange;
    }
}
