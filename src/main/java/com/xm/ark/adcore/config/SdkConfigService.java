/*
 * Supplies the SDK configuration service with fixed or minimal answers. getCity reads the current
 * city from the Wx login result held by the user service found through ModuleService, and init
 * only defers to the base class. requestConfig does nothing, requestConfigIfNone reports failure
 * to any non-null listener, and both ad count queries return -1 whatever context is passed.
 */
package com.xm.ark.adcore.config;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;

import unnamed.StringDecoder;

@Keep
public class SdkConfigService extends BaseModuleService implements ISdkConfigService {

    @Override
    public String getCity() {
        String city = null;
        IUserService userService = ModuleService.getService(IUserService.class);
        final WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
        // With no stored login result the city stays null.
        if (null != wxUserLoginResult) {
            city = wxUserLoginResult.getCurrentCity();
        }
        return city;
    }

    @Override
    public void init(Application app) {
        super.init(app);
    }

    @Override
    public void requestConfig(Context context, IConfigCallback configCallback) {

    }

    @Override
    public void requestConfigIfNone(Context context, ICommonRequestListener<Boolean> listener) {
        if (listener != null) {
            listener.onFail(StringDecoder.decode(""));
        }
    }

    @Override
    public int getAdClickTimes(Context context) {
        return -1;
    }

    @Override
    public int getAdShowTimes(Context context) {
        return -1;
    }
}
