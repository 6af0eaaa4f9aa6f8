/*
 * Handles the result of an attribution config load for one AttributionData. A non-empty result
 * marks that data active. If the scene params supply a custom attribution controller, the
 * controller takes over with a ListenerImpl. Otherwise the default path stores the timeout in
 * MMKV, sets a flag in the manager's prefs and updates the attribution state. It then saves the
 * second-attribution time when both the user service and the data exist, notifies the manager's
 * callbacks and clears its install-request flag.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

/**
 * 归因配置结果监听器
 */
public final class AttributionSuccessListener implements ConfigLoader.ConfigListener {
    
    public final Response.Listener callback;
    
    public final AttributionData attributionData;
    
    public AttributionSuccessListener(Response.Listener stateChangeCallback, AttributionData attributionData) {
        this.callback = stateChangeCallback;
        this.attributionData = attributionData;
    }
    
    @Override
    public final void onResult(String str) {
        AttributionData data = this.attributionData;
        if (!TextUtils.isEmpty(str)) {
            // An empty or null result leaves active as it already was; it is never set to false
            // here.
            data.active = true;
        }
        AttributionManager manager = AttributionManager.getInstance();
        if (AdSdkManager.sceneParams.getCustomAttributionController() != null) {
            AdSdkManager.sceneParams.getCustomAttributionController().handleAttribution(data, new ListenerImpl(manager, data));
        } else {
            MmkvStore.getStore().encode(MmkvStore.keyC, data.timeoutMillis);
            manager.prefs.putBoolean(StringDecoder.decode(""), true);
            boolean attributed = data.active;
            // Passes attributed and its negation, so exactly one of those two arguments is true.
            manager.updateAttributionState(data.name, attributed, data.priority, data.enabled, !attributed, null);
            IUserService service = ModuleService.getService(IUserService.class);
            if (service != null) {
                SecondAttribution secondAttribution = data.secondAttribution;
                if (secondAttribution != null) {
                    service.saveUserSecondAttributionTime(secondAttribution.attributionTime);
                }
            }
            manager.notifyCallbacks(data);
            // Only the default path clears this flag; the controller path does not touch it in
            // this method.
            manager.isRequestingInstall = false;
        }
    }
}
