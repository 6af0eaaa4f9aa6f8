/*
 * Fetches per-position ad configuration and a high-eCPM position config from the server, and fills
 * every config item with fields copied from its parent position before it reaches a listener.
 * requestAdConfig builds a protobuf request from a ConfigRequest plus cached state: the previous
 * strategy id from AdCacheStore, an operation count and the network type. It hands the reply to
 * AdConfigResponseHandler and ConfigErrorListener, each built with this manager and the request.
 * deliverConfig stamps the items and calls onResult or onError, and applyPositionDefaults does the
 * same stamping for ad pools. toErrorPair turns a network error into a code and a message, and one
 * shared instance is created lazily by getInstance(Context).
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.sensorsdata.EventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager {
    /**
     * Set by getInstance(Context). It is volatile so that the double-checked locking there
     * publishes a fully built manager to other threads.
     */
    public static volatile AdConfigManager instance;
    public final Context appContext;
    public final AdConfigNetController requester;

    static {
        StringDecoder.decode("");
    }

    public AdConfigManager(Context context) {
        // The application context is kept instead of the passed one, so the long-lived singleton
        // does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        this.requester = new AdConfigNetController(this.appContext);
    }

    /** The app's ad switches (AdConfig). */
    public final AdConfig config = new AdConfig();

    /**
     * Returns null until getInstance(Context) has run at least once.
     */
    public static AdConfigManager getInstance() {
        return instance;
    }

    public AdConfig getConfig() {
        return config;
    }

    /**
     * The unlocked check skips the monitor once the manager exists, and the locked check stops two
     * threads that both saw null from building two managers. Only the first caller's context is
     * used and later ones are ignored.
     */
    public static AdConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Overwrites each item's ids, strategy, module, type, eCPM limit, mute, auto-strategy, IP and
     * bid strategy with the parent's values, and sets product and position id from the arguments.
     * The parent's show limit lands in maxShowCount. A null list does nothing, but a non-empty
     * list needs a non-null positionConfigBean.
     */
    public final void applyItemDefaults(String productId, String positionId, PositionConfigBean positionConfigBean, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        if (items == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem next : items) {
            next.setVAdPosId(positionConfigBean.getVAdPosId());
            next.setVadPosName(positionConfigBean.getVadPosName());
            next.setAdProductID(productId);
            next.setAdPositionID(positionId);
            next.setStgId(positionConfigBean.getStgId());
            next.setStgName(positionConfigBean.getStgName());
            next.setCrowdId(positionConfigBean.getCrowdId());
            next.setModuleId(positionConfigBean.getModuleId());
            next.setModuleName(positionConfigBean.getModuleName());
            next.setCpAdPosId(positionConfigBean.getCpAdPosId());
            next.setAdPosName(positionConfigBean.getAdPosName());
            next.setAdPositionType(positionConfigBean.getAdPositionType());
            next.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            next.setMaxShowCount(positionConfigBean.getShowLimit());
            next.setEcpmLimit(positionConfigBean.getEcpmLimit());
            next.setMuted(positionConfigBean.getMuted());
            next.setAutoStrategyId(positionConfigBean.getAutoStrategyId());
            next.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
            next.setIp(positionConfigBean.getIp());
            next.setBidStrategyType(positionConfigBean.getBidStrategyType());
        }
    }

    /**
     * For each pool, the pool id becomes both the cp and the virtual position id and the pool name
     * becomes the position name. Both item lists are then stamped with the pool id as position id
     * and a null product id. The three setters must run first so that applyItemDefaults copies
     * these pool-derived values onto the items.
     */
    public final void applyPositionDefaults(List<? extends PositionConfigBean> adPools) {
        if (adPools == null) {
            return;
        }
        for (PositionConfigBean adPool : adPools) {
            adPool.setCpAdPosId(adPool.getAdPoolId());
            adPool.setVAdPosId(adPool.getAdPoolId());
            adPool.setAdPosName(adPool.getAdPoolName());
            applyItemDefaults(null, adPool.getAdPoolId(), adPool, adPool.getAdConfig());
            applyItemDefaults(null, adPool.getAdPoolId(), adPool, adPool.getBidConfigs());
        }
    }

    /**
     * An algorithm-strategy config first triggers a one-time profile event. After that, a
     * non-empty config gets its IP filled and its items stamped before onResult, and a null or
     * empty config gets onError with code -1. With a null callback the profile event can still
     * fire, but nothing else happens.
     */
    public final void deliverConfig(ConfigRequest configRequest, PositionConfigListener callback, PositionConfigBean positionConfigBean) {
        if (positionConfigBean != null && positionConfigBean.isAlgStrategy()) {
            ResponseKeys responseKeys = ResponseKeys.Holder.instance;
            Objects.requireNonNull(responseKeys);
            // The flag is set before tracking starts, so the event is attempted only once while
            // the flag stays true. The ResponseErrorListener also receives responseKeys.
            if (!responseKeys.profileReported.get()) {
                responseKeys.profileReported.set(true);
                JSONObject properties = new JSONObject();
                try {
                    properties.put(StringDecoder.decode(""), true);
                    SensorsTracker tracker = SensorsTracker.Holder.instance;
                    EncodeSuccessListener successListener = EncodeSuccessListener.INSTANCE;
                    ResponseErrorListener errorListener = new ResponseErrorListener(responseKeys);
                    Objects.requireNonNull(tracker);
                    tracker.trackEvent(EventType.PROFILE_SET_ONCE, null, properties, successListener, errorListener);
                } catch (JSONException e) {
                    // A JSONException from put is rethrown unchecked, which ends delivery before
                    // the callback is reached.
                    throw new RuntimeException(e);
                }
            }
        }
        if (callback == null) {
            return;
        }
        if (positionConfigBean != null && !positionConfigBean.isEmpty()) {
            // A config with no IP of its own (null or empty) takes the cached global config's IP,
            // or an empty string when no global config is cached.
            if (TextUtils.isEmpty(positionConfigBean.getIp())) {
                GlobalConfigBean loadGlobalConfig = AdCacheStore.loadGlobalConfig();
                positionConfigBean.setIp(loadGlobalConfig != null ? loadGlobalConfig.ip : "");
            }
            // The request's original position id is used as the product id and its current
            // position id as the position id. Both lists are stamped before onResult so the
            // listener sees complete items.
            applyItemDefaults(configRequest.originalAdPosId, configRequest.adPosId, positionConfigBean, positionConfigBean.getAdConfig());
            applyItemDefaults(configRequest.originalAdPosId, configRequest.adPosId, positionConfigBean, positionConfigBean.getBidConfigs());
            callback.onResult(positionConfigBean);
            return;
        }
        callback.onError(-1, StringDecoder.decode(""));
    }

    /**
     * Realtime bidding is always flagged. Stage type, cache price and the max-bid eCPM map are set
     * only when present, so absent values stay at their protobuf defaults. Success goes through
     * PositionConfigResponseListener wrapping AdConfigResponseHandler, and failure goes to
     * ConfigErrorListener.
     */
    public void requestAdConfig(ConfigRequest configRequest) {
        AdConfigNetController controller = this.requester;
        AdConfigResponseHandler responseHandler = new AdConfigResponseHandler(this, configRequest);
        ConfigErrorListener errorHandler = new ConfigErrorListener(this, configRequest);
        Objects.requireNonNull(controller);
        // The endpoint path depends on whether group packages are supported, and both branches
        // resolve through the controller's getNewUrl.
        String url = AdSdkManager.sceneParams.isSupportGroupPackages() ? controller.getNewUrl(StringDecoder.decode("")) : controller.getNewUrl(StringDecoder.decode(""));
        AdConfigProto.AdConfigRequest.Builder addConfigRequestBuilder = AdConfigProto.AdConfigRequest.newBuilder().setPosition(ProtobufUtils.toNonNullString(configRequest.adPosId)).setSessionId(ProtobufUtils.toNonNullString(configRequest.sessionId)).setRealtimeBid(true);
        AdSdkManager.getApplication();
        addConfigRequestBuilder.setNetworkType(ProtobufUtils.toNonNullString(DimensionParser.getNetworkType()));
        // The counter value is cast to int before it goes into the request field.
        addConfigRequestBuilder.setOperationCount((int) ResponseKeys.Holder.instance.operationCounter.getCount());
        addConfigRequestBuilder.setRealTimeBidType(configRequest.bidStrategyType);
        PositionConfigBean cachedConfig = AdCacheStore.loadPositionConfig(configRequest.adPosId);
        // A cached strategy id is sent as the previous strategy id only when the cached config has
        // no limit strategy. Otherwise null is passed through toNonNullString.
        if (cachedConfig != null) {
            addConfigRequestBuilder.setPreStgId(ProtobufUtils.toNonNullString(TextUtils.isEmpty(cachedConfig.getLimitStg()) ? cachedConfig.getStgId() : null));
        } else {
            StringHelper2.logMessage("", "", "");
        }
        AdComponentVersions.AdComponentInfo componentInfo = AdComponentVersions.getComponentInfo(StringDecoder.decode(""));
        // Bid support is flagged only when the component is found at version 220 or later; at
        // version 219 the field is left unset.
        if (componentInfo != null && componentInfo.version >= 220) {
            addConfigRequestBuilder.setBidSupport(true);
        }
        int stgType = configRequest.stgType;
        // Zero or a negative stage type counts as unset.
        if (stgType > 0) {
            addConfigRequestBuilder.setStgType(stgType);
        }
        Double cachePrice = configRequest.cachePrice;
        if (cachePrice != null) {
            addConfigRequestBuilder.setCachePrice(cachePrice);
        }
        Map<String, Double> map = configRequest.maxBidEcpmMap;
        if (map != null) {
            addConfigRequestBuilder.putAllMaxBidEcpmMap(map);
        }
        ((ProtobufNetRequest) ProtobufNetRequest.requestBuilder(AdSdkManager.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()).RequestProtobuf(addConfigRequestBuilder.build()).Url(url).Method(1).Success(new PositionConfigResponseListener(responseHandler)).Fail(errorHandler).build()).request();
    }

    /**
     * Sends the operation count as a JSON body, with a 30000 ms timeout, 3 retries and a backoff
     * multiplier of 1.0. The same listener is told of failures both from the network, through
     * HighEcpmErrorHandler, and from exceptions thrown while building or sending.
     */
    public void requestHighEcpmConfig(ICommonRequestListener<HighEcpmPositionConfigBean> listener) {
        AdConfigNetController controller = this.requester;
        HighEcpmResponseHandler responseHandler = new HighEcpmResponseHandler(this, listener);
        HighEcpmErrorHandler errorHandler = new HighEcpmErrorHandler(listener);
        Objects.requireNonNull(controller);
        String url = AdSdkManager.sceneParams.isSupportGroupPackages() ? controller.getNewUrl(StringDecoder.decode("")) : controller.getNewUrl(StringDecoder.decode(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), ResponseKeys.Holder.instance.operationCounter.getCount());
            ((SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkManager.getApplication()).Url(url).Json(body).Success(responseHandler).Fail(errorHandler).Method(1).retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f)).build()).request();
        } catch (Exception e) {
            // The exception is wrapped so that onFail gets a message in the same form as a network
            // error.
            VolleyError volleyError = new VolleyError(e);
            errorHandler.listener.onFail(volleyError.getMessage());
        }
    }

    /**
     * Builds a (code, message) pair that starts from the error's class name and its message.
     */
    public final Pair<Integer, String> toErrorPair(VolleyError volleyError) {
        int errorCode;
        String message = volleyError.getClass().getSimpleName() + StringDecoder.decode("") + volleyError.getMessage();
        // Server errors keep their own error code.
        if (volleyError instanceof QuavafenServerError) {
            message = StringHelper2.buildString("", new StringBuilder(), message);
            errorCode = ((QuavafenServerError) volleyError).getErrorCode();
        } else if (volleyError instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement stackTraceElement : volleyError.getStackTrace()) {
                sb.append(StringDecoder.decode(""));
                sb.append(stackTraceElement.toString());
            }
            // Parse errors get code -500 and the whole stack trace appended to the message.
            errorCode = -500;
            message = StringHelper2.newBuilderWith(message).append(sb.toString()).toString();
        } else if (volleyError instanceof TimeoutError) {
            // Timeouts get code 500, and their message is replaced by a fixed text. Any other
            // error falls through to -1 with the class-and-message text.
            errorCode = 500;
            message = StringDecoder.decode("");
        } else {
            errorCode = -1;
        }
        return new Pair<>(errorCode, message);
    }
}
