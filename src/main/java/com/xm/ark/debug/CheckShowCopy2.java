/*
 * A copy row whose value is the device summary from DeviceInfoProvider.getDeviceSummary, fetched
 * again on every defaultValue call. Its title comes from StringDecoder, and the constructor's
 * owner argument is discarded.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

import unnamed.CheckShowDebugOwner;
import unnamed.DeviceInfoProvider;
import unnamed.StringDecoder;

public class CheckShowCopy2 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {

    public CheckShowDebugOwner owner;

    public CheckShowCopy2(CheckShowDebugOwner checkShowDebugOwner) {
    }

    @Override
    public String defaultValue() {
        return DeviceInfoProvider.getDeviceSummary();
    }

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
