/*
 * Switch item type that reports SWITCH. Its setting gives the starting on or off state and whether
 * the switch can be clicked, and it receives each new state together with a Context.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public class DebugModelItemSwitchFac$DebugModelItemSwitch
        extends DebugModelItem<DebugModelItemSwitchFac$DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItemType getItemType() {
        return DebugModelItemType.SWITCH;
    }

    public interface ISettingSwitch extends IDebugModelItemSetting {
        boolean defaultValue();

        void onChangeValue(Context context, boolean isOpen);

        boolean canClick();
    }
}
