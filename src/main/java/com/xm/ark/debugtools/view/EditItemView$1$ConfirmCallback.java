/*
 * An EditItemDialog.Callback that keeps the given EditItemView$1 as the public final this$0.
 */
package com.xm.ark.debugtools.view;

import unnamed.EditItemDialog;

public class EditItemView$1$ConfirmCallback implements EditItemDialog.Callback {
    public final EditItemView$1 this$0;

    public EditItemView$1$ConfirmCallback(EditItemView$1 this$0) {
        this.this$0 = this$0;
    }
}
