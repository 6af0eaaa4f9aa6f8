/*
 * Handles the loaded attribution config through AttributionManager's attributionResponse. A
 * non-empty response marks it active. If the scene params supply a custom attribution controller,
 * it takes over entirely. Otherwise this listener applies the result itself: it marks the daily
 * limit, updates manager state and persists a flag, saves the second-attribution time, fires the
 * pending callback once, updates audit mode and, for users who are not new, initialises ad
 * sources.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Response;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

public final class FlowAttributionListener implements ConfigLoader.ConfigListener {

    public final Response.Listener holder;

    public FlowAttributionListener(Response.Listener holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(String response) {
        AttributionManager manager = AttributionManager.getInstance();
        if (!TextUtils.isEmpty(response)) {
            manager.attributionResponse.active = true;
        }
        // sceneParams is dereferenced directly here, so it must be set before this runs.
        if (AdSdkManager.sceneParams.getCustomAttributionController() != null) {
            AdSdkManager.sceneParams.getCustomAttributionController().handleAttribution(manager.attributionResponse, new PfAdapter(manager));
        } else {
            AttributionData data = manager.attributionResponse;
            AttributionManager appAttributionManager = AttributionManager.getInstance();
            // Marks the daily limit and stamps the request time in wall-clock milliseconds before
            // the response is applied.
            appAttributionManager.isDailyLimited = true;
            appAttributionManager.lastRequestTime = System.currentTimeMillis();
            AppInitManager.getInstance().handleResponse(data);
            manager.updateAttributionState(data.name, data.active, data.priority, data.enabled, true, null);
            manager.prefs.putBoolean(StringDecryptor.decrypt(""), true);
            IUserService service = ModuleService.getService(IUserService.class);
            if (service != null) {
                SecondAttributionInfo secondAttribution = data.secondAttribution;
                if (secondAttribution != null) {
                    service.saveUserSecondAttributionTime(secondAttribution.attributionTime);
                }
            }
            // The pending callback is invoked once with the data and then cleared, so a later
            // response does not repeat it.
            AttributionCallback attributionCallback = manager.pendingCallback;
            AuditModeHandler<Boolean> auditModeHandler = null;
            if (attributionCallback != null) {
                attributionCallback.onResult(data);
                manager.pendingCallback = null;
            }
            manager.isRequestingFromServer = false;
            if (!data.active) {
                Application application = AdSdkManager.application;
                StringDecryptor.decrypt("");
            }
            ChainedConfig chainedConfig = ChainedConfig.Holder.instance;
            boolean auditMode = data.auditMode;
            // 标志位生效时更新审核模式，并按需回调一次
            if ((1 & chainedConfig.state) != 0) {
                chainedConfig.setActive(auditMode);
                SceneAdParams params = AdSdkManager.sceneParams;
                if (params != null) {
                    auditModeHandler = params.getAuditModeHandler();
                }
                // enabled is cleared before the handler runs, so the audit-mode handler fires at
                // most once even if the flag bit stays set.
                if (chainedConfig.enabled && auditModeHandler != null) {
                    chainedConfig.enabled = false;
                    auditModeHandler.onResult(auditMode);
                }
            }
            if (!manager.getNewUserFlag()) {
                AdSdkManager.isMainProcess(AdSdkManager.getApplication2());
            }
            // Ad sources are initialised only for users that getNewUserFlag reports as not new,
            // and only when scene params exist.
            if (!manager.getNewUserFlag()) {
                SceneAdParams params = AdSdkManager.sceneParams;
                if (params != null) {
                    AdSourceRegistry.getInstance(params).initSources();
                }
            }
        }
    }
}
