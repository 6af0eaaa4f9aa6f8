/*
 * A copy row in the ad-show debug group with a title from StringDecoder. The AdShowDebugOwner
 * passed to the constructor is not kept, so the public owner field starts as null and stays so
 * unless other code assigns it.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

import unnamed.AdShowDebugOwner;
import unnamed.StringDecoder;

public class AdShowCopy implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {

    public AdShowDebugOwner owner;
    public AdShowCopy(AdShowDebugOwner adShowDebugOwner) {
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
