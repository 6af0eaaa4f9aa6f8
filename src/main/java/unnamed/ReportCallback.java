package unnamed;

import java.util.HashMap;

/**
 * Hands the best eCPM per source type that AdLoaderController collected to the SDK server: a
 * dynamic-weight position config request (request type 1 with the max bid eCPM map), sent once the
 * user's strategy data is there or the wait for it ran out.
 */
public final class ReportCallback implements AuditModeHandler<Boolean> {
    public final AdLoaderController controller;
    public final HashMap<String, Double> ecpmMap;

    public ReportCallback(AdLoaderController controller, HashMap<String, Double> ecpmMap) {
        this.controller = controller;
        this.ecpmMap = ecpmMap;
    }

    @Override
    public void onResult(Boolean hasUserData) {
        AdLoadTask task = controller.worker;
        ConfigRequest.Builder builder = ConfigRequest.newBuilder();
        builder.originalAdPosId = task.worker != null ? task.worker.originalAdPosId : controller.positionId;
        builder.adPosId = controller.positionId;
        builder.sessionId = task.sessionId;
        builder.requestType = 1;
        builder.maxBidEcpmMap = ecpmMap;
        AdConfigManager.getInstance(task.context).requestAdConfig(builder.build());
    }
}
