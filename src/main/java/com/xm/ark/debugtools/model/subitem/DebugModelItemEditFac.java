/*
 * create builds a new DebugModelItemEditFac$DebugModelItemEdit on each call and stores the given
 * ISettingEdit in it. No instance is shared, and a null setting is kept as it is.
 */
package com.xm.ark.debugtools.model.subitem;

import unnamed.DebugSettingHolder;

public class DebugModelItemEditFac extends DebugSettingHolder<DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit> {

    public DebugModelItemEditFac$DebugModelItemEdit create(DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit setting) {
        DebugModelItemEditFac$DebugModelItemEdit item = new DebugModelItemEditFac$DebugModelItemEdit();
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
