/*
 * create makes a new CHANGE item on every call and stores the given setting in it through
 * setIDebugModelItemSetting. Nothing is cached, and a null setting is stored as it is.
 */
package com.xm.ark.debugtools.model.subitem;

import unnamed.DebugSettingHolder;

public class DebugModelItemChangeFac extends DebugSettingHolder<DebugModelItemChangeFac$DebugModelItemChange.ISettingChange> {

    public DebugModelItemChangeFac$DebugModelItemChange create(DebugModelItemChangeFac$DebugModelItemChange.ISettingChange setting) {
        DebugModelItemChangeFac$DebugModelItemChange item = new DebugModelItemChangeFac$DebugModelItemChange();
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
