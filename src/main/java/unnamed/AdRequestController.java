/*
 * Drives the config stage of one ad position. onStart sends a single config request that carries
 * the best eCPM per source type from the task's loader chain, and a 5-second timeout races the
 * reply. A config result turns each configured item into a loader and appends it to task.group,
 * chaining a new group whenever the item's priorityS changes. Errors are reported as a statistics
 * event. Every outcome funnels into onCancel, which either releases the configured group or
 * finishes or fails the task.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestController implements LoaderCallbacks, PositionConfigListener {

    /**
     * 任务对象
     */
    public final AdLoadTask task;

    public final String adPosId;

    public final AdWorker worker;

    /**
     * Guards requestWithEcpm so the config request is sent at most once per controller, even if it
     * is called from several threads.
     */
    public final AtomicBoolean requested;

    public String groupKey;

    /**
     * Set only after a usable config has been accepted. onCancel reads it to choose between
     * releasing the group and ending the task, and it is volatile so a write from one callback
     * thread is seen by the others.
     */
    public volatile boolean configReady;
    /**
     * Set only by timeoutTask. Once it is true, onResult and onError return before doing anything
     * else.
     */
    public volatile boolean cancelled;

    /**
     * Uptime in milliseconds taken just before the config request is sent. It gives the config
     * delay in onResult and the request start time in the onError statistics.
     */
    public long startTime;

    public AdRequestController(AdLoadTask task) {
        this.task = task;
        this.adPosId = task.positionId;
        this.worker = task.worker;
        this.requested = new AtomicBoolean(false);
        this.cancelled = false;
    }

    @Override
    public Runnable getTask() {
        return new AdRequestRunnable(this);
    }

    /**
     * Marks both the config and strategy stages of the task as done. It runs before the task is
     * finished or failed, and from isRunning when no group exists.
     */
    public final void markFlags() {
        task.configDone = true;
        task.strategyDone = true;
    }

    @Override
    public void onResult(PositionConfigBean positionConfigBean) {

        StringDecryptor.decrypt("");

        // Stops the pending timeout first, so it cannot cancel a result that has already arrived.
        task.handler.removeCallbacks(timeoutTask);
        if(cancelled){//已经超时
            StringDecryptor.decrypt("");
            return;
        }

        // 拉取配置失败
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().size() == 0) {
            StringDecryptor.decrypt("");
            onError(-500, StringDecryptor.decrypt(""));
            return;
        }

        // Only AdRequestBase2 groups can take loaders, so any other group type is treated as a
        // config failure with code -500, the same as an empty config.
        if (!(task.group instanceof AdRequestBase2)) {
            StringDecryptor.decrypt("");
            onError(-500, StringDecryptor.decrypt(""));
            return;
        }

        StringDecryptor.decrypt("");

        configReady = true;

        // Measures the time from sending the request to receiving this config. For example, sent
        // at uptime 10000 and received at 10320 gives 320 ms, which is stored as the group's
        // status timestamp.
        long duration = SystemClock.uptimeMillis() - startTime;

        AdRequestBase2 baseLoader = (AdRequestBase2) task.group;
        baseLoader.statusCallback.timestamp = duration;
        baseLoader.adConfig = positionConfigBean;

        // Loaders are built only when the base group's sourceType is 1. For any other value the
        // config is stored and onCancel runs directly.
        if (baseLoader.sourceType==1) {
            int adCount = baseLoader.adConfig.getAdConfig() == null ? 0 : baseLoader.adConfig.getAdConfig().size();
            if (adCount != 0) {
                // A filter is created only when AdSdkGlobals.isDebug() is true; otherwise the
                // factory receives null.
                PlatformAdFilter filter = AdSdkGlobals.isDebug() ? new PlatformAdFilter() : null;
                boolean filled = false;

                // Tracks the group that receives loaders. It starts at the base group and moves to
                // each newly chained group, so consecutive items with matching priorityS land in
                // the same group.
                AdLoaderStratifyGroup currentGroup = baseLoader;
                for (PositionConfigBean.PositionConfigItem item : baseLoader.adConfig.getAdConfig()) {
                    Set<String> sourceIds = GlobalConfigManager.sourceIds;
                    GlobalConfigBean.SourceConfig sourceConfig = GlobalConfigManager.Holder.INSTANCE.getSourceConfig(baseLoader.priority);
                    int randomSeqId = SceneUtil.newRandomIdInt();
                    StringDecryptor.decrypt("");

                    StringDecryptor.decrypt("");

                    AdLoadParams2 loadParams = new AdLoadParams2();


                    loadParams.sessionId = baseLoader.sessionId;
                    loadParams.syncFlag = baseLoader.cacheEnabled;
                    loadParams.context = baseLoader.context;
                    loadParams.positionBean = baseLoader.adConfig;
                    loadParams.worker = baseLoader.worker;
                    loadParams.sceneRequest = baseLoader.statusCallback.request;
                    loadParams.elapsed = baseLoader.statusCallback.timestamp;
                    AdLoadResult loadResult = AdLoaderFactory.createLoaderResult(loadParams, item, sourceConfig, filter);
                    AdLoader adLoader = loadResult.loader;

                    if (adLoader == null) {
                        TextUtils.isEmpty(loadResult.message);
                    } else if (StringDecryptor.decrypt("").equals(adLoader.getSource().getSourceType())) {
                        String targetPrimeId = adLoader.getPositionId();
                        StringDecryptor.decrypt("");

                        adLoader.getSceneAdId();
                        StringDecryptor.decrypt("");

                        StringDecryptor.decrypt("");

                        adLoader.targetCSJPrimeId = targetPrimeId;
                        adLoader.randomCsjSeqId = randomSeqId;
                    }

                    // Records whether any item was filtered, including an item that produced no
                    // loader. This decides whether the toast is shown after the loop.
                    filled |= loadResult.filtered;


                    if (loadResult.loader == null) {
                        continue;
                    }


                    int priorityS = item.getPriorityS();
                    // A priorityS that differs from the current group's sourceType starts a new
                    // group. For example, with current sourceType 1, an item with priorityS 2
                    // produces a group whose config priority is 2, and that group becomes the
                    // current one.
                    if(priorityS != currentGroup.sourceType) {

                        boolean autoLoad = baseLoader.adConfig.isBidStrategy();

                        AdRequestConfig callback = baseLoader.sourceCallback;

                        // Copies every field of the base group's source config, then overrides
                        // priority with the item's priorityS and autoLoad with the config's
                        // bid-strategy flag.
                        AdRequestConfig newConfig = new AdRequestConfig();
                        newConfig.worker = callback.worker;
                        newConfig.priority = callback.priority;
                        newConfig.adPlatform = callback.adPlatform;
                        newConfig.sourceName = callback.sourceName;
                        newConfig.listener = callback.listener;
                        newConfig.context = callback.context;
                        newConfig.workerParams = callback.workerParams;
                        newConfig.tag = callback.tag;
                        newConfig.adIndex = callback.adIndex;
                        newConfig.reportInfo = callback.reportInfo;
                        newConfig.loaded = callback.loaded;
                        newConfig.sceneTag = callback.sceneTag;
                        newConfig.autoLoad = callback.autoLoad;
                        newConfig.retryCount = callback.retryCount;
                        newConfig.requestKey = callback.requestKey;

                        newConfig.priority = priorityS;
                        newConfig.autoLoad = autoLoad;

                        AdRequestBase2 requestBase;
                        // The base group's cacheEnabled picks the class of the new group:
                        // BaseCacheLoader when caching is on, AdShowController otherwise.
                        if (baseLoader.cacheEnabled) {
                            requestBase = new BaseCacheLoader(newConfig);
                        } else {
                            requestBase = new AdShowController(newConfig);
                        }

                        requestBase.stratifyBestWaiting = baseLoader.stratifyBestWaiting;
                        requestBase.adConfig = baseLoader.adConfig;
                        List<Observer> observers = null;
                        SafeObservable observable = baseLoader.observable;
                        if (observable != null) {
                            observers = observable.observers;
                        }


                        // Registers each observer of the base group on the new group as well. The
                        // new group's observable is created lazily, only when there is at least
                        // one observer.
                        if (observers != null && observers.size() > 0) {
                            Iterator<Observer> observerIterator = observers.iterator();

                            Boolean hasNext = observerIterator.hasNext();

                            while (hasNext) {
                                Observer observer = observerIterator.next();

                                if (requestBase.observable == null) {
                                    requestBase.observable = new SafeObservable();
                                }

                                requestBase.observable.addObserver(observer);
                                hasNext = observerIterator.hasNext();
                            }
                        }
                        // Links the new group after the current one, so the chain of groups
                        // follows item order.
                        currentGroup.setNextGroup(requestBase);
                        currentGroup = requestBase;
                    }

                    // Aligns the loader's bid statistics with the waiting setting of the group it
                    // joins, then appends the loader to that group.
                    loadResult.loader.fixBidAlgorithmStatistics(currentGroup.stratifyBestWaiting);
                    currentGroup.appendLoader(loadResult.loader);
                }
                if (filled) {
                    Toast toast = Toast.makeText(AdSdkGlobals.getApplication2(), StringDecryptor.decrypt(""), Toast.LENGTH_SHORT);
                    toast.show();
                }

            }
        }
        // With configReady true and an AdRequestBase2 group, this call releases the group instead
        // of ending the task.
        onCancel();
    }

    @Override
    public void onCancel() {
        // The group is released only after a usable config. A timeout, an error or a missing group
        // instead marks the task unfilled and sets both stage flags. The task is then finished if
        // loading had already finished, and failed otherwise.
        if (task.group != null && configReady) {
            StringDecryptor.decrypt("");
            task.group.release();
        } else {
            if (configReady) {
                StringDecryptor.decrypt("");

            } else {
                StringDecryptor.decrypt("");

            }

            task.isFilled = false;
            markFlags();
            if (task.loadFinished) {
                task.finishLoad();
            } else {
                task.failLoad();
            }
        }
    }

    public void requestWithEcpm() {
        // The first caller flips the flag and proceeds; every later call returns immediately.
        if (!requested.compareAndSet(false, true)) {
            return;
        }
        AdLoader adLoader = task.firstLoader;
        HashMap<String, Double> ecpmMap = new HashMap<>();
        Boolean bool;
        // Walks the loader chain from task.firstLoader through getNextLoader. Only loaders in
        // bidding or multilevel mode contribute a price.
        for (AdLoader currentLoader = adLoader; currentLoader != null; currentLoader = currentLoader.getNextLoader()) {
            bool = currentLoader.isBiddingMode();
            if (bool!= false || (currentLoader.isMultilevelMode() != false)) {
                String sourceType = currentLoader.getSource().getSourceType();
                double price;

                Boolean biddingSuccess = currentLoader.isBiddingStatusS2sGetPriceSuccess();
                // A loader with neither a successful server-side price nor a successful load
                // counts as -1, which is below any real eCPM.
                if ( (biddingSuccess == false) && !currentLoader.loadSucceed) {
                    price =-1;
                } else {
                    double propPrice = currentLoader.getEcpmByProperty();
                    price = propPrice;
                }


                // Keeps the highest price per source type. For type X with prices -1, then 3.5,
                // then 2.0, the first put stores -1, 3.5 replaces it, and 2.0 is ignored.
                Double ecpmOld = ecpmMap.get(sourceType);
                if (!ecpmMap.containsKey(sourceType)) {

                    ecpmMap.put(sourceType, Double.valueOf(price));

                } else if (price > (ecpmOld != null ? ecpmOld : -1)) {

                    ecpmMap.put(sourceType, Double.valueOf(price));

                }
            }
        }

        StringDecryptor.decrypt("");
        bool = LogUtils.isLogEnable();

        if (bool) {
            JSON.toJSONString(ecpmMap);
        }

        ConfigRequest.Builder builder = ConfigRequest.newBuilder();
        builder.originalAdPosId =  task.configId;
        builder.adPosId =  task.positionId;
        builder.sessionId = task.sessionId;
        builder.flags = task.worker.getFlagsBinary();
        builder.requestType =  1;
        builder.maxBidEcpmMap = ecpmMap;
        builder.callback = this;
        ConfigRequest request = builder.build();
        startTime = SystemClock.uptimeMillis();
        AdConfigManager instance = AdConfigManager.getInstance(task.context);
        instance.requestAdConfig(request);
        // Schedules the 5000 ms timeout on the task's handler. onResult and onError remove it; if
        // it runs first, it cancels this controller.
        task.handler.postDelayed(timeoutTask,5000);

    }

    @Override
    public void onStart() {
        // The started flag on the task ensures that only the first onStart call sends the request.
        if (!task.started) {
            task.started = true;
            StringDecryptor.decrypt("");

            requestWithEcpm();
        }
    }

    @Override
    public boolean isRunning() {
        groupKey = task.groupKey;
        if (task.group == null) {
            markFlags();
        }
        StringDecryptor.decrypt("");
        // A non-empty task keeps running. An empty one marks both stages done, ends through
        // onCancel and reports false.
        if (!task.isEmpty()) {
            return true;
        } else {
            StringDecryptor.decrypt("");
            markFlags();
            onCancel();
            return false;
        }
    }

    @Override
    public void onFinish() {
        // The task counts as filled if any loader succeeded. Otherwise its loaders are cleared
        // before the load is finished.
        AdLoader succeedLoader = task.findSucceedLoader();
        task.isFilled = succeedLoader != null ? true : false;
        if (!task.isFilled) {
            task.clearLoaders(true);
        }
        task.finishLoad();
    }

    @Override
    public void onError(int code, String message) {
        StringDecryptor.decrypt("");

        StringDecryptor.decrypt("");

        // Removes the timeout first, then returns early if the timeout already fired or the worker
        // is null or destroyed.
        task.handler.removeCallbacks(timeoutTask);

        if (cancelled) {
            return;
        }

        AdWorker adWorker = worker;

        if (adWorker == null || adWorker.isDestroyed()) {
            return;
        }

        long finishTime = SystemClock.uptimeMillis();
        // Builds a statistics record of the failed config request with auto strategy type 4, then
        // copies its fields into a JSON event.
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setTargetAdWorkerHashCode(worker.hashCode());
        statisticsAdBean.setSessionId(task.sessionId);
        statisticsAdBean.setAdPosId(worker.adPosId);
        statisticsAdBean.setStartRequestTime(startTime);
        statisticsAdBean.setFinishRequestTime(finishTime);
        statisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        statisticsAdBean.setConfigResultCode(code);
        statisticsAdBean.setConfigResultMessage(message);
        statisticsAdBean.setAdError(StringDecryptor.decrypt(""));
        statisticsAdBean.setLoadMode(worker.getFlagsBinary());
        statisticsAdBean.setAutoStrategyType(4);
        String eventTag = StatisticsReporter.defaultTag;
        JSONObject jSONObject = new JSONObject();
        // A JSONException is printed, and the event is still uploaded with the fields added so
        // far.
        try {
            StatisticsReporter.fillPositionInfo(statisticsAdBean, jSONObject);
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getStgId());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getStgName());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getConfigResultCode());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getConfigResultMessage());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getConfigResultMessage());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getAdError());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getStartRequestTime());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getFinishRequestTime());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getAdRequestTake());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getSessionId());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getAutoStrategyType());
            jSONObject.put(StringDecryptor.decrypt(""),statisticsAdBean.getAutoStrategyVersion());
            StatisticsReporter.fillLimitInfo(jSONObject, statisticsAdBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (statisticsAdBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.mergeEventData(statisticsAdBean.getEventDataJsonObject(), jSONObject);
        }

        StatisticsReporter.InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""),jSONObject);

        // On the error paths inside onResult, configReady is still false here, so onCancel
        // finishes or fails the task.
        onCancel();
    }

    /**
     * Runs on task.handler after 5000 ms unless it has been removed. It sets cancelled so late
     * callbacks return early; onCancel then ends the task unless a config was already accepted.
     */
    public final Runnable timeoutTask = new Runnable() {

        @Override
        public void run() {
            cancelled = true;
            StringDecryptor.decrypt("");
            onCancel();
        }
    };
}
