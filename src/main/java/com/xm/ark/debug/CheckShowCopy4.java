/*
 * A further check-show copy row, titled through StringDecoder. Nothing from the
 * CheckShowDebugOwner constructor argument is stored, so the public owner field holds null unless
 * it is assigned from outside.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

import unnamed.CheckShowDebugOwner;
import unnamed.StringDecoder;

public class CheckShowCopy4 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {

    public CheckShowDebugOwner owner;

    public CheckShowCopy4(CheckShowDebugOwner checkShowDebugOwner) {
    }

    @Override
    public String defaultValue() {
        // always throws: the owner reference is not set by the constructor
        throw null;
    }

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
