/*
 * create builds a new DebugModelItemSwitchFac$DebugModelItemSwitch on each call and stores the
 * given ISettingSwitch in it. No instance is shared, and a null setting is kept as it is.
 */
package com.xm.ark.debugtools.model.subitem;

import unnamed.DebugSettingHolder;

public class DebugModelItemSwitchFac extends DebugSettingHolder<DebugModelItemSwitchFac$DebugModelItemSwitch.ISettingSwitch> {

    public DebugModelItemSwitchFac$DebugModelItemSwitch create(DebugModelItemSwitchFac$DebugModelItemSwitch.ISettingSwitch setting) {
        DebugModelItemSwitchFac$DebugModelItemSwitch item = new DebugModelItemSwitchFac$DebugModelItemSwitch();
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
