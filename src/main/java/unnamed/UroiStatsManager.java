/*
 * Collects analytics events as JSON and sends each one on a cached worker thread through a
 * FunNetController3, via the common dispatch method. While the ad service reports Android ID as
 * disabled, events are queued instead and replayed later by flushPending. reportAdEvent maps ad
 * network and price data to the ad SDK's enums. A static pending report id is attached once to the
 * next trackAndUpload event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UroiStatsManager {
    public Context appContext;

    public static UroiStatsManager instance;
    public FunNetController3 sender;

    public static volatile String pendingReportId;

    public UroiStatsManager(Context context) {
        appContext = context.getApplicationContext();
        sender = new FunNetController3(appContext);
    }

    /**
     * Lazily creates one shared instance under a class lock; only the first caller's context is
     * used, reduced to its application context.
     */
    public static UroiStatsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UroiStatsManager.class) {
                if (instance == null) {
                    instance = new UroiStatsManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Converts the map to JSON and dispatches it; any failure, including in conversion, is printed
     * and dropped.
     */
    public void track(String eventName, Map<?, ?> params) {
        try {
            dispatch(eventName, new JSONObject(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the event name under a decoded key and dispatches it under a decoded event name.
     */
    public void trackEvent(String eventName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), eventName);
            dispatch(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接包装统计数据上报
     */
    public void trackPair(String name, String value) {
        // A failed put is printed, but the object is still dispatched with whatever fields made it
        // in.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), name);
            jsonObject.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatch(StringDecoder.decode(""), jsonObject);
    }

    /**
     * 获得统计数据发送值
     */
    public void reportAdEvent(String placementId, @NonNull String adSource,
                              @NonNull UROIAdEnum.Operate operate, @NonNull String network,
                              @Nullable Double price, @Nullable String sourcePrice) {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        // Nothing is derived until the ad SDK reports that it has initialised.
        if (!adService.hasCsjUroiSdkInit()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        UROIAdEnum.ADN adn;
        // Compares decoded names against network; an unmatched or null network falls through to
        // ADN.other.
        if (StringDecoder.decode("").equals(network)) {
            adn = UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode("").equals(network)) {
            adn = UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode("").equals(network)) {
            adn = UROIAdEnum.ADN.baidu;
        } else {
            adn = UROIAdEnum.ADN.other;
        }

        String sdkVersion = String.valueOf(adService.getSDKVersionCode());
        String hashValue = "";
        if (!TextUtils.isEmpty(sourcePrice)) {
            hashValue = Md5Utils.MD5Encode(sourcePrice);
        }
        UROIAdEnum.UnionType unionType;
        String unionPrice = "";
        if (operate == UROIAdEnum.Operate.ad_click || operate == UROIAdEnum.Operate.ad_show) {
            // Only clicks and shows are priced. A null or 0 price gives unknown_price with an
            // empty price string, while 1.5 gives waterfall_target and "1.5". The null check runs
            // first, so unboxing never sees null.
            if (price == null || price == 0) {
                unionType = UROIAdEnum.UnionType.unknown_price;
            } else {
                unionType = UROIAdEnum.UnionType.waterfall_target;
                unionPrice = String.valueOf(price);
            }
        }
        synchronized (CommonUtils.class) {
        }
    }

    public void trackAndUpload(String eventName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), eventName);
            // The pending id is attached once and then cleared, so a second call sends no id.
            if (!TextUtils.isEmpty(pendingReportId)) {
                jsonObject.put(StringDecoder.decode(""), pendingReportId);
                pendingReportId = null;
            }
            dispatch(StringDecoder.decode(""), jsonObject);
            // The same object goes both to dispatch and to the direct upload.
            AdLoaderFactory.getInstance().execUpload(appContext, StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送积压数据
     */
    public void flushPending(boolean clear) {
        // Replays queued events only when clear is false; with true the method does nothing.
        if (!clear) {
            List<PendingEvent> pendingEvents = this.pendingEvents;
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    dispatch(event.eventName, event.payload);
                }
                this.pendingEvents.clear();
            }
            // The dispatcher's delegate is flushed even when no events were queued.
            ReportDispatcher.getInstance(appContext).delegate.flush();
        }
    }

    /**
     * Created lazily by dispatch; null until the first event is queued.
     */
    public List<PendingEvent> pendingEvents;

    /**
     * Queued event name and payload, held until flushPending replays them.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }

    public void dispatch(String eventName, JSONObject jsonObject) {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        // Queues instead of sending while the service reports Android ID as disabled.
        if (adService.isDisableAndroidId()) {
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }
            pendingEvents.add(new PendingEvent(eventName, jsonObject));
            return;
        }

        // Sending is handed to a cached-thread executor that uses the shared sender.
        CommonCachedExecutors.runInThread(new NetReportTask(sender, eventName, jsonObject));
    }

    /**
     * 打点上报（key为空时不进行数据请求，value与categroy有值时才附带）
     */
    public void trackWithExtras(String categroy, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), key);
            if (!TextUtils.isEmpty(value))
                jsonObject.put(StringDecoder.decode(""), value);
            if (!TextUtils.isEmpty(categroy))
                jsonObject.put(StringDecoder.decode(""), categroy);
            // Dispatched under a decoded event name; a put failure is printed and dispatch is
            // skipped.
            dispatch(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
