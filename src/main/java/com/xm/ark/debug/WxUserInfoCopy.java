/*
 * A copy row that shows the current IP and city from the user info returned by the IUserService
 * module. The lookup runs again on every defaultValue call, and the title comes from
 * StringDecoder.
 */
package com.xm.ark.debug;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

import unnamed.StringDecoder;

public class WxUserInfoCopy implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {

    @Override
    public String defaultValue() {
        WxUserLoginResult wxUserInfo = ModuleService.getService(IUserService.class).getWxUserInfo();
        // With no user info, a decoded fallback is returned. Otherwise the IP and the city are
        // joined on two lines, as "ip\ncity".
        if (wxUserInfo == null) {
            return StringDecoder.decode("");
        } else {
            return wxUserInfo.getCurrentIp() + "\n" + wxUserInfo.getCurrentCity();
        }
    }

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
