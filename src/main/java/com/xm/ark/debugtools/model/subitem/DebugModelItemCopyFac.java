/*
 * create builds a new DebugModelItemCopyFac$DebugModelItemCopy on each call and stores the given
 * ISettingCopy in it. Nothing is reused, and a null setting is kept as it is.
 */
package com.xm.ark.debugtools.model.subitem;

import unnamed.DebugSettingHolder;

public class DebugModelItemCopyFac extends DebugSettingHolder<DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy> {

    public DebugModelItemCopyFac$DebugModelItemCopy create(DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy setting) {
        DebugModelItemCopyFac$DebugModelItemCopy item = new DebugModelItemCopyFac$DebugModelItemCopy();
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
