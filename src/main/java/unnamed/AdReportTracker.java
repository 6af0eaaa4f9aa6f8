/*
 * Tracks the load lifecycle of one ad position in a shared TimingRecord and uploads JSON events
 * through ReportHelper.instance.tracker. startTracking stamps the start time, resets per-request
 * fields, opens a new session id and uploads a start event, and ensureSession calls it lazily when
 * no session id exists. reportAdLoad needs that session id; it records the load time, success and
 * eCPM, then uploads the elapsed time. reportWorkerResult walks the worker's load chain to set
 * retryCount and may defer reporting. Otherwise it clears both flags and hands the chain to
 * reportAdResult, which derives the result level and uploads the final event.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.SceneUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件跟踪管理
 */
public class AdReportTracker {

    public static final String logTag = StringDecryptor.decrypt("");
    public final String positionId;
    public final TimingRecord statistics;
    public Long sessionStartTime;
    /**
     * True once a session id has been issued. newSession sets it, reportWorkerResult clears it,
     * and reportAdLoad opens a fresh session only when it finds it cleared.
     */
    public final AtomicBoolean sessionStarted;
    public final AtomicBoolean loadStarted;

    /**
     * Stores the position id both here and in the record; both flags start false.
     */
    public AdReportTracker(String adId) {
        this.positionId = adId;
        this.statistics = new TimingRecord();
        statistics.positionId = adId;
        this.sessionStarted = new AtomicBoolean(false);
        this.loadStarted = new AtomicBoolean(false);
    }

    /**
     * Copies position config values and the given title into the record, overwriting earlier
     * values. attempts comes from the last adConfig item's priorityS, not the largest: priorities
     * 1, 3, 2 give 2, and a null or empty list gives 0.
     */
    public void bindPosition(PositionConfigBean config, String title) {
        statistics.positionId = positionId;
        statistics.appId = config.getAdPosName();
        statistics.priority = config.getAdPositionType();
        statistics.placementId = config.getAdPositionTypeName();
        statistics.title = config.getVAdPosId();
        statistics.packageName = config.getVadPosName();
        statistics.url = config.getStgId();
        statistics.adType = config.getStgName();
        statistics.sceneId = config.getCrowdId();
        statistics.subtitle = title;
        PositionConfigBean.PositionConfigItem f = null;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            f = (PositionConfigBean.PositionConfigItem) config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int maxPriority = f != null ? f.getPriorityS() : 0;
        statistics.attempts = maxPriority;
    }

    public void reportAdLoad(AdLoader loader, AdWorkerParams workerParams) {
        ensureSession(1, workerParams != null ? workerParams.getAdScene() : null);
        // Source is still null when ensureSession returned early (no scene params or SDK not
        // initialized) or tracking is disabled, so without a session id nothing is recorded or
        // uploaded.
        if (statistics.source == null) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }
        loadStarted.set(true);
        long now = SystemClock.uptimeMillis();
        statistics.bytesLoaded = now;
        // startTracking resets endTime to null, so only the first load after it sets endTime,
        // while bytesLoaded always moves to the latest load.
        if (statistics.endTime == null) {
            statistics.endTime = statistics.bytesLoaded;
        }
        statistics.getDuration();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (loader != null) {
            statistics.succeeded = true;
            statistics.score = loader.getStatisticsAdBean().getAdEcpm();
            statistics.ratio = loader.getStatisticsAdBean().getAdEcpmReveal();
        } else {
            statistics.succeeded = false;
        }
        // Like endTime, cached keeps the outcome of the first load since startTracking.
        if (statistics.cached == null) {
            statistics.cached = statistics.succeeded;
        }

        // startTracking already sets the flag through newSession, so this opens a new session only
        // for a load that follows reportWorkerResult clearing it.
        if (sessionStarted.compareAndSet(false, true)) {
            StringDecryptor.decrypt("");
            newSession();
        }
        StringDecryptor.decrypt("");
        JSONObject object = new JSONObject();
        try {
            ReportHelper.putCommonParams(statistics, object);
            // Elapsed time since startTracking: a start at 10000 ms uptime and a load at 10450 ms
            // give 450.
            object.put(StringDecryptor.decrypt(""), statistics.bytesLoaded - statistics.startTime);
            object.put(StringDecryptor.decrypt(""), statistics.succeeded);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportHelper.instance.tracker.uploadEvent(StringDecryptor.decrypt(""), object);
    }

    /**
     * Replaces the session id in the record and marks the session as started; startTracking
     * uploads this id in its start event.
     */
    public final void newSession() {
        statistics.source = SceneUtil.newSessionId();
        StringDecryptor.decrypt("");
        sessionStarted.set(true);
    }

    /**
     * Derives statistics.level from the loader chain and uploads the result event. A null chain or
     * an AdLoaderGroup gives -1, a type-0 AdLoadTask with no group gives -2, and otherwise the
     * walk below decides.
     */
    public final void reportAdResult(AdLoaderStratifyGroup loader) {
        AdLoaderStratifyGroup first = loader;
        StringDecryptor.decrypt("");
        int relLevel = -1;
        if (loader == null) {
            StringDecryptor.decrypt("");
        } else {
            // A type-0 AdLoadTask stands in for its group, so the walk starts from that group
            // instead.
            if (loader.sourceType == 0 && loader instanceof AdLoadTask) {
                first = ((AdLoadTask) loader).group;
            }
            if (first == null) {
                StringDecryptor.decrypt("");
                relLevel = -2;
            } else if (first instanceof AdLoaderGroup) {
                StringDecryptor.decrypt("");
            } else {
                // 沿分层链查找结果层级，末层或竞价末层记为 -1
                int level;
                while (true) {
                    StringDecryptor.decrypt("");
                    level = first.sourceType;
                    // A canceled group ends the walk with its own sourceType, even if it is the
                    // bidding tail.
                    if (first.isCanceled) {
                        StringDecryptor.decrypt("");
                        break;
                    }
                    AdLoaderStratifyGroup nextGroup = first.nextGroup;
                    boolean nextStrategy = nextGroup == null;
                    boolean currentBidding = first.isBidding;
                    if (nextStrategy && currentBidding) {
                        StringDecryptor.decrypt("");
                        level = -1;
                        break;
                    }
                    // The first filled group ends the walk with its sourceType: an unfilled group
                    // of type 1 followed by a filled group of type 2 gives level 2.
                    if (first.isFilled) {
                        StringDecryptor.decrypt("");
                        break;
                    }
                    if (nextGroup != null) {
                        first = nextGroup;
                    } else {
                        level = -1;
                        break;
                    }
                }
                relLevel = level;
            }
        }
        statistics.level = relLevel;
        StringDecryptor.decrypt("");
        JSONObject object = new JSONObject();
        try {
            ReportHelper.putCommonParams(statistics, object);
            object.put(StringDecryptor.decrypt(""), statistics.clicked);
            object.put(StringDecryptor.decrypt(""), statistics.sequence);
            object.put(StringDecryptor.decrypt(""), statistics.errorCode);
            object.put(StringDecryptor.decrypt(""), statistics.height);
            long resultTime = statistics.resultTime;
            // A zero or negative result time is left out of the event entirely rather than sent.
            if (resultTime > 0L) {
                object.put(StringDecryptor.decrypt(""), resultTime);
            }
            object.put(StringDecryptor.decrypt(""), statistics.getDuration());
            object.put(StringDecryptor.decrypt(""), statistics.attempts);
            int retryCount = statistics.retryCount;
            // Negative retry counts, the -1 or -2 set by reportWorkerResult, are sent as a
            // decrypted string instead of a number.
            object.put(StringDecryptor.decrypt(""),
                    retryCount >= 0 ? Integer.valueOf(retryCount) : StringDecryptor.decrypt(""));
            int level = statistics.level;
            // Only positive levels are sent as they are; 0 and -2 are both sent as -1.
            object.put(StringDecryptor.decrypt(""), level > 0 ? level : -1);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            statistics.getDuration();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportHelper.instance.tracker.uploadEvent(StringDecryptor.decrypt(""), object);
    }

    /**
     * Does nothing when tracking is disabled; AdSdkManager.sceneParams must be non-null here,
     * which ensureSession checks first. Resets width to -1 and cached and endTime to null so
     * reportAdLoad recaptures first-load values, and keeps the previous message when adScene is
     * empty.
     */
    public void startTracking(String adScene) {
        if (!AdSdkManager.sceneParams.isEnableMTrack()) {
            StringDecryptor.decrypt("");
            return;
        }
        statistics.startTime = SystemClock.uptimeMillis();
        if (!TextUtils.isEmpty(adScene)) {
            statistics.message = adScene;
        }
        statistics.width = -1;
        statistics.cached = null;
        statistics.endTime = null;
        StringDecryptor.decrypt("");
        // Each call starts a new session, even if one already exists.
        newSession();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecryptor.decrypt(""), statistics.positionId);
            object.put(StringDecryptor.decrypt(""), statistics.source);
            object.put(StringDecryptor.decrypt(""), statistics.message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportHelper.instance.tracker.uploadEvent(StringDecryptor.decrypt(""), object);
    }

    /**
     * Does nothing before the SDK is initialized. Only requestSource 1 with no session id starts
     * tracking, so repeated loads reuse the current session.
     */
    public final void ensureSession(int requestSource, String currentScene) {
        SceneAdParams sceneParams = AdSdkManager.sceneParams;
        if (sceneParams == null || !AdSdkManager.initialized) {
            return;
        }
        sceneParams.isEnableMTrack();
        if (requestSource == 1 && TextUtils.isEmpty(statistics.source)) {
            startTracking(currentScene);
        }
    }

    /**
     * Sets retryCount from the worker's chain and reports the result. If a sequence-500 request is
     * still unfinished, its state is marked visible and reporting waits instead.
     */
    public final void reportWorkerResult(AdWorker worker) {
        boolean shouldReport;
        int relLevel = -1;
        if (statistics.sequence == 500 && !TextUtils.isEmpty(statistics.subtitle)) {
            AdStateRecord stateRecord = worker.getRequestState(statistics.subtitle);
            if (stateRecord.finished) {
                shouldReport = true;
            } else {
                stateRecord.visible = true;
                shouldReport = false;
            }
        } else {
            shouldReport = true;
        }
        AdLoaderStratifyGroup first = worker.loadChain;
        StringDecryptor.decrypt("");
        if (first == null) {
            StringDecryptor.decrypt("");
        } else {
            if (first.sourceType == 0 && first instanceof AdLoadTask) {
                first = ((AdLoadTask) first).group;
            }
            if (first == null) {
                StringDecryptor.decrypt("");
                relLevel = -2;
            } else {
                // Skips loading groups and groups whose checkChain is true. A filled group stops
                // with -1, the first failing group stops with its sourceType, and running off the
                // end leaves -1; a loading group followed by a failing type-3 group gives 3.
                do {
                    StringDecryptor.decrypt("");
                    if (first.isFilled) {
                        StringDecryptor.decrypt("");
                        break;
                    } else if (first.isLoading) {
                        first = first.nextGroup;
                    } else if (!first.checkChain()) {
                        relLevel = first.sourceType;
                        StringDecryptor.decrypt("");
                        break;
                    } else {
                        first = first.nextGroup;
                    }
                } while (first != null);
            }
        }
        statistics.retryCount = relLevel;
        if (shouldReport) {
            // Clearing both flags lets the next reportAdLoad open a new session.
            loadStarted.set(false);
            sessionStarted.set(false);
            reportAdResult(worker.loadChain);
        } else {
            StringDecryptor.decrypt("");
        }
    }

}
