/*
 * Answers the module-service queries other SDK modules make, mostly by reading static state on
 * AdSdkManager such as sceneParams, mdidInfo, application and its flags. Global-config answers
 * come from the GlobalConfigBean cached in AdCacheStore, privacy from PrivacyManager and the debug
 * version override from MMKV, while scheme launches go to SchemeRouter and error and event
 * tracking to StatisticsReporter. getAk, getSk and getNetMode tolerate a null sceneParams, but the
 * other sceneParams and mdidInfo getters dereference them, so those must be set before such calls.
 */
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.wx.IWxLoginCallback;

import java.util.List;

import org.json.JSONObject;

import unnamed.AdCacheStore;
import unnamed.AdSdkManager;
import unnamed.ErrorReport;
import unnamed.MmkvHelper;
import unnamed.PrivacyManager;
import unnamed.SchemeRouter;
import unnamed.StatisticsReporter;
import unnamed.StringDecoder;
import unnamed.StringHelper2;

@Keep
public class SceneAdModuleService extends BaseModuleService implements IModuleSceneAdService {

    /**
     * Starts with a fixed decoded prefix and appends each element followed by a decoded separator;
     * a null or empty list yields the prefix alone, and null elements print as null.
     */
    private String toListString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        if (list != null && list.size() > 0) {
            for (Object o : list) {
                sb.append(o);
                sb.append(StringDecoder.decode(""));
            }
        }
        return StringHelper2.appendAndToString("", sb);
    }

    @Override
    public String getActivityChannel() {
        return AdSdkManager.getActivityChannel();
    }

    @Override
    public String getAgreementPageUrl() {
        return AdSdkManager.sceneParams.getAgreementPageUrl();
    }

    @Override
    public String getAk() {
        return AdSdkManager.sceneParams != null ? AdSdkManager.sceneParams.getMustangAppKey() : null;
    }

    @Override
    public int getAppPversionCode() {
        return AdSdkManager.sceneParams.getAppPversionCode();
    }

    @Override
    public int getAppVersionCode() {
        Context context = AdSdkManager.getApplication2();
        // Only in debug mode does a positive integer stored in MMKV override the package's version
        // code: a stored 105 returns 105, while 0 or a negative value falls through. A stored
        // value that is not an integer makes parseInt throw NumberFormatException.
        if (isDebug()) {
            String localVersion = MmkvHelper.getInstance().getString(StringDecoder.decode(""), StringDecoder.decode(""));
            if (localVersion != null && Integer.parseInt(localVersion) > 0) {
                return Integer.parseInt(localVersion);
            }
        }
        return AppUtils.getAppVersionCode(context, context.getPackageName());
    }

    @Override
    public String getCdId() {
        return AdSdkManager.mdidInfo.getCdid();
    }

    @Override
    public String getCurChannel() {
        return AdSdkManager.getChannelCode();
    }

    @Override
    public String getDeviceId() {
        return AdSdkManager.getDeviceId(AdSdkManager.getApplication2());
    }

    /**
     * 获取过滤的事件上传列表
     */
    @Override
    public List<String> getFilterUploadEventList() {
        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        // Null is returned when no global config is cached, so callers must handle a null list.
        if (globalConfigBean == null) {
            StringDecoder.decode("");
            return null;
        }
        List<String> unUploadEventList = globalConfigBean.filterUploadEventList;
        StringDecoder.decode("");
        toListString(unUploadEventList);
        // The config's own list is returned, not a copy.
        return unUploadEventList;
    }

    @Override
    public String getMidInfoDeviceId() {
        return AdSdkManager.mdidInfo.getDeviceid();
    }

    @Override
    public int getNetMode() {
        // Defaults to 1 when no scene parameters have been set.
        return AdSdkManager.sceneParams == null ? 1 : AdSdkManager.sceneParams.getNetMode();
    }

    @Override
    public String getOaId() {
        return AdSdkManager.mdidInfo.getOaid();
    }

    @Override
    public String getPolicyPageUrl() {
        return AdSdkManager.sceneParams.getPolicyPageUrl();
    }

    @Override
    public String getPrdId() {
        return AdSdkManager.getProductId();
    }

    @Override
    public JSONObject getRequestHeader() {
        return AdSdkManager.buildDeviceInfo();
    }

    @Override
    public String getSDKVersionName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getSDKVersionCode() {
        return 23512;
    }

    @Override
    public String getSk() {
        return AdSdkManager.sceneParams != null ? AdSdkManager.sceneParams.getMustangSecurityKey() : null;
    }

    @Override
    public String getShumeiDeviceId() {
        // Empty for every call.
        return "";
    }

    @Override
    public String getStartFrom() {
        return AdSdkManager.sdkVersion;
    }

    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return AdSdkManager.sceneParams.getThirdPartyStatisticsClass();
    }

    @Override
    public IWxLoginCallback getWxLoginCallback() {
        // Null whether or not application is set; the condition does not change the result.
        return AdSdkManager.application != null ? null : null;
    }

    @Override
    public boolean hasCsjUroiSdkInit() {
        // False in both branches.
        return AdSdkManager.application != null ? false : false;
    }

    @Override
    public void init(Application app) {
        super.init(app);
    }

    @Override
    public boolean isDebug() {
        return AdSdkManager.isDebug();
    }

    @Override
    public boolean isDisableAndroidId() {
        return PrivacyManager.getInstance().privacyAllowed;
    }

    @Override
    public boolean isOnlyPreInit() {
        return AdSdkManager.sdkEnabled;
    }

    /**
     * 判断当前的场景化参数是否为空
     */
    @Override
    public boolean isSceneAdParamEmpty() {
        return AdSdkManager.sceneParams == null;
    }

    @Override
    public boolean isTest() {
        return AdSdkManager.isNetModeEnabled();
    }

    @Override
    public boolean isUseLocalAndroid() {
        return AdSdkManager.sceneParams.isUseLocalAndroid();
    }

    @Override
    public void launch(Context context, String uri) {
        SchemeRouter.route(context, uri);
    }

    @Override
    public boolean onlySpecialGroupUploadStatistics() {
        boolean enabled = false;
        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        if (globalConfigBean == null) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode(globalConfigBean.onlySpecialGroupUploadStatistics == 1 ? "" : "");
            StringDecoder.decode("");
        }
        // True only when a cached config exists and its onlySpecialGroupUploadStatistics is
        // exactly 1; 0, 2 or no cached config all give false.
        if (globalConfigBean != null && globalConfigBean.onlySpecialGroupUploadStatistics == 1) {
            enabled = true;
        }
        return enabled;
    }

    @Override
    public void trackError(JSONObject errorInfo) {
        ErrorReport dto = new ErrorReport();
        dto.type = StringDecoder.decode("");
        // optString yields an empty string for a missing key, so code and message are empty rather
        // than null; a null errorInfo throws NullPointerException here.
        String errorCode = errorInfo.optString(StringDecoder.decode(""));
        String errorMsg = errorInfo.optString(StringDecoder.decode(""));
        dto.code = errorCode;
        dto.message = errorMsg;
        StatisticsReporter.reportObject(dto);
    }

    @Override
    public void trackEvent(String eventName, JSONObject eventParams) {
        String tag = StatisticsReporter.defaultTag;
        // The event is passed to saveEvent on the reporter's shared InstanceHolder instance.
        StatisticsReporter.InstanceHolder.instance.saveEvent(eventName, eventParams);
    }
}
