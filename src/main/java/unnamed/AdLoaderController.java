/*
 * Adapts an AdLoadTask to the LoaderCallbacks lifecycle by mapping start, running checks, cancel
 * and finish onto the task's flags and its finish or fail paths. reportEcpm walks the task's chain
 * of loaders and builds a best-eCPM-per-source map. It delivers that map at most once per
 * controller, either at once or through the RequestLimiter queue.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoaderController implements LoaderCallbacks {

    public final AdLoadTask worker;
    /**
     * Starts false; the first successful compareAndSet in reportEcpm claims the single report.
     */
    public final AtomicBoolean reporting;
    public final String positionId;
    public final String requestId;

    public AdLoaderController(AdLoadTask worker) {
        this.worker = worker;
        this.reporting = new AtomicBoolean(false);
        this.positionId = worker.positionId;
        this.requestId = worker.requestId;
    }

    @Override
    public Runnable getTask() {
        return new ResumeTask(this);
    }

    @Override
    public void onCancel() {
        // When the task belongs to a stratify group, cancellation is handed to the group and the
        // task's own finish or fail path is skipped.
        AdLoaderStratifyGroup group = this.worker.group;
        if (group != null) {
            group.release();
            return;
        }
        StringDecoder.decode("");
        AdLoadTask task = this.worker;
        // Without a group, the task is marked unfilled, then finished if loading had already
        // completed and failed otherwise.
        task.isFilled = false;
        if (task.loadFinished) {
            task.finishLoad();
        } else {
            task.failLoad();
        }
    }

    @Override
    public void onStart() {
        AdLoadTask task = this.worker;
        // The started flag makes onStart idempotent, so only the first call reports.
        if (!task.started) {
            task.started = true;
            StringDecoder.decode("");
            reportEcpm();
        }
    }

    @Override
    public boolean isRunning() {
        AdLoadTask task = this.worker;
        // A task with no group has no config or strategy stages to wait for, so both are marked
        // done here.
        if (task.group == null) {
            task.configDone = true;
            task.strategyDone = true;
        } else {
            StringDecoder.decode("");
        }
        // An empty task reports right away and answers false, meaning there is nothing left to
        // run.
        if (this.worker.isEmpty()) {
            StringDecoder.decode("");
            reportEcpm();
            return false;
        }
        return true;
    }

    @Override
    public void onFinish() {
        AdLoader loader = this.worker.findSucceedLoader();
        AdLoadTask task = this.worker;
        boolean hasLoader = loader != null;
        // isFilled records whether any loader succeeded; when none did, the loaders are cleared
        // before finishLoad.
        task.isFilled = hasLoader;
        if (!hasLoader) {
            task.clearLoaders(true);
        }
        this.worker.finishLoad();
    }

    /**
     * Collects the best eCPM per source type of the bidding and multilevel loaders
     * and reports it once.
     */
    public void reportEcpm() {
        Double ecpm;
        double value;
        AdLoader loader;
        HashMap<String, Double> map = new HashMap<>();
        AdLoadTask adLoadTask = this.worker;
        AdLoader firstLoader = adLoadTask.firstLoader;
        // The loaders form a linked chain through getNextLoader, which ends at null.
        while (firstLoader != null) {
            if (firstLoader.isBiddingMode() || firstLoader.isMultilevelMode()) {
                String sourceType = firstLoader.getSource().getSourceType();
                // A loader that neither got an S2S price nor loaded is scored -1 as a sentinel
                // below any real eCPM.
                if (firstLoader.isBiddingStatusS2sGetPriceSuccess() || firstLoader.loadSucceed) {
                    value = firstLoader.getEcpmByProperty();
                } else {
                    value = -1.0d;
                }
                // Keeps the maximum per source type; for example, two loaders of one type scoring
                // 3.5 and then -1 leave 3.5 in the map.
                if (!map.containsKey(sourceType)) {
                    map.put(sourceType, Double.valueOf(value));
                } else {
                    ecpm = map.get(sourceType);
                    if (ecpm == null) {
                        ecpm = Double.valueOf(-1.0d);
                    }
                    if (value > ecpm) {
                        map.put(sourceType, Double.valueOf(value));
                    }
                }
            }
            loader = firstLoader.getNextLoader();
            firstLoader = loader;
        }
        // The map is built on every call, but only the first caller gets past this guard.
        if (!this.reporting.compareAndSet(false, true)) {
            return;
        }
        ReportCallback reportCallback = new ReportCallback(this, map);
        CallbackWrapper<Boolean> callbackWrapper = new CallbackWrapper<>(reportCallback);
        DelayedResultCallback<Boolean> delayResultCallback =
            new DelayedResultCallback<>(callbackWrapper, 60, Boolean.FALSE);
        // If user data is already stored, TRUE is delivered at once; otherwise a TargetRemovalTask
        // is attached as timeoutTask and the callback is queued on the shared RequestLimiter
        // queue.
        if (AdCacheStore.hasUserData()) {
            delayResultCallback.onResult(Boolean.TRUE);
        } else {
            delayResultCallback.timeoutTask = new TargetRemovalTask(delayResultCallback);
            int i = RequestLimiter.limit;
            RequestLimiter.TaskQueue taskQueue = RequestLimiter.TaskQueue.INSTANCE;
            taskQueue.queue.enqueue(delayResultCallback);
        }
    }
}
