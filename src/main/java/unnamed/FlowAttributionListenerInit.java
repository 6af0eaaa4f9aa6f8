package unnamed;

import com.xm.ark.adcore.core.SceneAdParams;

// The last lines of FlowAttributionListener.onResult (FlowAttributionListener.java), kept out because
// the ad-network registry they start (SdkInitHelper, that is AdSourceRegistry.initSources) does not
// compile yet. This file stays out of the build; the lines go back at the end of the else branch of
// FlowAttributionListener.onResult once AdSourceRegistry compiles.
class FlowAttributionListenerInit {
    void onResult(AttributionManager manager) {
            if (!manager.getNewUserFlag()) {
                SceneAdParams params = AdSdkManager.sceneParams;
                if (params != null) {
                    AdSourceRegistry.getInstance(params).initSources();
                }
            }
    }
}
