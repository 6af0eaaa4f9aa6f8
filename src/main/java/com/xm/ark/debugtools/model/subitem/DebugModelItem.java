/*
 * A debug row whose subclasses return a fixed DebugModelItemType and whose setting T supplies the
 * content. The setter returns the item, so factories can set the setting and return the item in
 * one line.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.io.Serializable;

public abstract class DebugModelItem<T extends IDebugModelItemSetting> implements Serializable {
    private T iDebugModelItemSetting;

    public abstract DebugModelItemType getItemType();

    public T getIDebugModelItemSetting() {
        return iDebugModelItemSetting;
    }

    public DebugModelItem<T> setIDebugModelItemSetting(T setting) {
        this.iDebugModelItemSetting = setting;
        return this;
    }
}
