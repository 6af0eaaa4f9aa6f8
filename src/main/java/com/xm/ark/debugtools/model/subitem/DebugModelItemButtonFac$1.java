/*
 * Button setting that, when clicked, starts DebugToolSecondPageActivity with the debugModel
 * captured at construction, so a button row can lead to another model's page.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;

public class DebugModelItemButtonFac$1 extends DebugModelItemButtonFac.MISettingButton2 {
    public DebugModelItemButtonFac this$0;
    public final DebugModel val$debugModel;

    public DebugModelItemButtonFac$1(DebugModelItemButtonFac fac, String title, DebugModel model, DebugModel debugModel) {
        super(title, model);
        this.val$debugModel = debugModel;
    }

    @Override
    public void onClick(Context context) {
        DebugToolSecondPageActivity.start(context, val$debugModel);
    }
}
