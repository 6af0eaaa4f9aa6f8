/*
 * When the wait for user strategy data ends, hands the collected best eCPM per source type to the
 * controller's current worker.
 */
package unnamed;

import java.util.HashMap;

/**
 * Hands the best eCPM per source type that AdLoaderController collected on, once the user's strategy
 * data is there or the wait for it ran out: the task picks each platform's strategy from them
 * (AdLoaderStratifyGroup.dispatchResults) for the layers behind it.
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
        // The Boolean is not read, so dispatch runs the same whether the data arrived or the wait
        // timed out. It uses the worker's own group.
        task.dispatchResults(ecpmMap, task.group);
    }
}
