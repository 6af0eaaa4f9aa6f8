/*
 * Copy item type that reports COPY and whose setting supplies a default value. It can also hold a
 * listener, and UpdateListener extends Serializable, so the listener type itself can be
 * serialized.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.io.Serializable;

public class DebugModelItemCopyFac$DebugModelItemCopy
        extends DebugModelItem<DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy> {
    /**
     * Null until setUpdateListener is called, so callers of getUpdateListener must handle null.
     */
    private UpdateListener updateListener;

    @Override
    public DebugModelItemType getItemType() {
        return DebugModelItemType.COPY;
    }

    public UpdateListener getUpdateListener() {
        return updateListener;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface UpdateListener extends Serializable {
        void update();
    }

    public interface ISettingCopy extends IDebugModelItemSetting {
        String defaultValue();
    }
}
