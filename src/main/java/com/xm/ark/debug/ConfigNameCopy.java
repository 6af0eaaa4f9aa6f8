/*
 * A copy row that shows the name field of the AttributionData given at construction, read through
 * its ConfigInfo type, with a title from StringDecoder.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

import unnamed.AttributionData;
import unnamed.ConfigInfo;
import unnamed.StringDecoder;

public class ConfigNameCopy implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {

    private final AttributionData deviceActivateBean;

    public ConfigNameCopy(AttributionData deviceActivateBean) {
        this.deviceActivateBean = deviceActivateBean;
    }

    @Override
    public String defaultValue() {
        ConfigInfo configInfo = deviceActivateBean;
        // A null bean gives a decoded fallback. Otherwise name is returned unchanged, so a null
        // name passes straight through.
        return configInfo == null ? StringDecoder.decode("") : configInfo.name;
    }

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
