/*
 * Click handler for a button row that forwards the tap, with the view's Context, to the row's
 * button setting, and does nothing while no item is bound.
 */
package com.xm.ark.debugtools.view;

import android.view.View;

import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;

public class ButtonItemView$1 implements View.OnClickListener {
    public final ButtonItemView view;

    public ButtonItemView$1(ButtonItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // modelItem is assigned from outside after construction, so a tap that comes before
        // binding is ignored.
        if (this.view.modelItem != null) {
            ((DebugModelItemButtonFac.DebugModelItemButton.ISettingButton) this.view.modelItem.getIDebugModelItemSetting())
                    .onClick(this.view.getContext());
        }

    }
}
