/*
 * A copy row showing the channel code of the AttributionData captured at construction, with a
 * title from StringDecoder.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

import unnamed.AttributionData;
import unnamed.StringDecoder;

public class AttributionCopy implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {

    private final AttributionData deviceActivateBean;

    public AttributionCopy(AttributionData attributionData) {
        deviceActivateBean = attributionData;
    }

    @Override
    public String defaultValue() {
        // A null bean gives a decoded fallback string. Otherwise channelCode is returned as is, so
        // a null code reaches the caller unchanged.
        return deviceActivateBean == null ? StringDecoder.decode("") : deviceActivateBean.channelCode;
    }

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
