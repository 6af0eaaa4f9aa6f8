package unnamed;

import android.text.TextUtils;

import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

/**
 * 归因配置结果监听器
 */
public final class AttributionSuccessListener implements ConfigLoader.ConfigListener {
    
    public final AttributionManager.PackageStatsCallback callback;
    
    public final AttributionData attributionData;
    
    public AttributionSuccessListener(AttributionManager.PackageStatsCallback stateChangeCallback, AttributionData attributionData) {
        this.callback = stateChangeCallback;
        this.attributionData = attributionData;
    }
    
    @Override
    public final void onResult(String str) {
        AttributionManager.PackageStatsCallback callback = this.callback;
        AttributionData data = this.attributionData;
        if (!TextUtils.isEmpty(str)) {
            data.attributed = true;
        }
        if (SdkGlobals.params.getCustomAttributionController() != null) {
            SdkGlobals.params.getCustomAttributionController().requestAttribution(data, new CustomAttributionCallback(callback, data));
        } else {
            AttributionManager manager = callback.this$0;
            AttributionStore.getInstance().saveAttribution(data);
            manager.preferences.putBoolean(StringDecoder.decode(""), true);
            String channel = data.channel;
            boolean attributed = data.attributed;
            manager.notifyAttributionResult(channel, attributed, data.channelId, data.extra, !attributed, null);
            IUserService service = ModuleService.getService(IUserService.class);
            if (service != null) {
                SecondAttribution secondAttribution = data.secondAttribution;
                if (secondAttribution != null) {
                    service.saveUserSecondAttributionTime(secondAttribution.time);
                }
            }
            manager.onAttributionFinished(data);
            manager.requesting = false;
        }
    }
}
