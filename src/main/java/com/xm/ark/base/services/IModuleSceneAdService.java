/*
 * A read-only view of SDK identity, channel, device and mode settings that the base library
 * queries through ModuleService, plus hooks to launch a uri and to report events and errors.
 * Machine and LogUtils call getApplicationContext on it to reach a Context without one being
 * passed in, so those helpers get nothing useful until this service resolves.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告模块向基础库提供的 SDK 状态
 */
public interface IModuleSceneAdService extends IModuleService {
    String getActivityChannel();
    String getAgreementPageUrl();
    String getAk();
    int getAppPversionCode();
    int getAppVersionCode();
    String getCdId();
    String getCurChannel();
    String getDeviceId();
    List<String> getFilterUploadEventList();
    String getMidInfoDeviceId();
    int getNetMode();
    String getOaId();
    String getPolicyPageUrl();
    String getPrdId();
    JSONObject getRequestHeader();
    String getSDKVersionName();
    int getSDKVersionCode();
    String getSk();
    String getShumeiDeviceId();
    String getStartFrom();
    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();
    IWxLoginCallback getWxLoginCallback();
    boolean hasCsjUroiSdkInit();
    boolean isDebug();
    boolean isDisableAndroidId();
    boolean isOnlyPreInit();
    boolean isSceneAdParamEmpty();
    boolean isTest();
    boolean isUseLocalAndroid();
    void launch(Context context, String uri);
    boolean onlySpecialGroupUploadStatistics();
    void trackError(JSONObject errorInfo);
    void trackEvent(String eventName, JSONObject eventParams);

    /**
     * Declared here as well so that callers holding only this interface can reach the Context that
     * BaseModuleService keeps.
     */
    Context getApplicationContext();
}
