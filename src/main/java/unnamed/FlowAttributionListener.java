package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

public final class FlowAttributionListener implements ConfigLoader.ConfigListener {

    public final AttributionManager.AttributionFlowHolder holder;

    public FlowAttributionListener(AttributionManager.AttributionFlowHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(String response) {
        AttributionManager.AttributionFlowHolder p = holder;
        if (!TextUtils.isEmpty(response)) {
            p.manager.attributionResponse.attributed = true;
        }
        if (AdSdkManager.sceneParams.getCustomAttributionController() != null) {
            AdSdkManager.sceneParams.getCustomAttributionController().handleAttribution(p.manager.attributionResponse, new PfAdapter(p));
        } else {
            AttributionManager manager = p.manager;
            AttributionData data = manager.attributionResponse;
            AttributionManager appAttributionManager = AttributionManager.getInstance();
            appAttributionManager.isDailyLimited = true;
            appAttributionManager.lastRequestTime = System.currentTimeMillis();
            AppInitManager.getInstance().handleResponse(data);
            manager.updateAttributionState(data.channel, data.attributed, data.campaign, data.source, true, null);
            manager.prefs.putBoolean(StringDecryptor.decrypt(""), true);
            IUserService service = ModuleService.getService(IUserService.class);
            if (service != null) {
                SecondAttributionInfo secondAttribution = data.secondAttribution;
                if (secondAttribution != null) {
                    service.saveUserSecondAttributionTime(secondAttribution.attributionTime);
                }
            }
            AttributionCallback attributionCallback = manager.pendingCallback;
            ResultHandler<Boolean> auditModeHandler = null;
            if (attributionCallback != null) {
                attributionCallback.onResult(data);
                manager.pendingCallback = null;
            }
            manager.isRequestingFromServer = false;
            if (!data.attributed) {
                Application application = AdSdkManager.application;
                StringDecryptor.decrypt("");
            }
            ChainedConfig chainedConfig = ChainedConfig.Holder.instance;
            boolean auditMode = data.auditMode;
            // 标志位生效时更新审核模式，并按需回调一次
            if ((1 & chainedConfig.flags) != 0) {
                chainedConfig.setAuditMode(auditMode);
                SceneAdParams params = AdSdkManager.sceneParams;
                if (params != null) {
                    auditModeHandler = params.getAuditModeHandler();
                }
                if (chainedConfig.notifyPending && auditModeHandler != null) {
                    chainedConfig.notifyPending = false;
                    auditModeHandler.onResult(auditMode);
                }
            }
            if (!manager.getNewUserFlag()) {
                AdSdkManager.isMainProcess(AdSdkManager.getApplication2());
            }
            if (!manager.getNewUserFlag()) {
                SceneAdParams params = AdSdkManager.sceneParams;
                if (params != null) {
                    SdkInitHelper.of(params).init();
                }
            }
        }
    }
}
