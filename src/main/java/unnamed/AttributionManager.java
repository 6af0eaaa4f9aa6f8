/*
 * Resolves the app's attribution values (channel, new-user flag, activity code and activity flag),
 * either from values cached in shared preferences or from server requests, and hands the result to
 * listeners. fetchAttribution answers from the cache or queues the listener and starts one of two
 * requests: a device-info POST in requestAttribution or an install-info upload in
 * requestInstallAttribution. requestAttributionIfDue runs a third upload whose parsed response
 * later limits which events reportActivityEvent sends. Each request has a busy flag and a one-time
 * retry counter, and it reports success or failure to a stats dispatcher. Queued listeners receive
 * results through notifyCallbacks, and onLoginStateChanged either resumes or cancels the
 * login-gated paths.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttributionManager {
    /**
     * Preference store that holds the cached attribution values; it is written only by
     * updateAttributionState when asked to persist, and read once by loadCachedState.
     */
    public SharePrefenceUtils prefs;
    /**
     * Listeners waiting for the next result; notifyCallbacks calls each one once and then empties
     * the list. A copy-on-write list lets the loop run while callbacks add new listeners.
     */
    public List<AttributionListener> pendingCallbacks;
    public static volatile AttributionManager instance;
    /**
     * Retry counter for requestInstallAttribution. Nothing in this class resets it, so only the
     * first failure of the process's life is retried and later failures go straight to status 500.
     */
    public int retryCount = 0;
    /**
     * Retry counter used by requestAttribution (not by requestInstallAttribution), with the same
     * single-retry rule.
     */
    public int installRetryCount = 0;
    /**
     * Retry counter for requestAttributionIfDue; after it reaches 1, failures go to
     * pendingCallback as status 500.
     */
    public int attributionRetryCount = 0;
    public boolean isCacheLoaded = false;
    /**
     * The next four fields mirror the persisted attribution values, and handing them to a listener
     * needs no request while activityChannel is non-empty.
     */
    public String activityChannel;
    public boolean isNewUser;
    public int activityCode;
    public boolean isFromActivity;
    /**
     * Busy guards: while one is true, another call to the matching request method does nothing.
     * The error paths clear them, and so does handleInstallAttribution.
     */
    public boolean isRequestingAttribution;
    public boolean isRequestingInstall;
    /**
     * Set when login fails. It makes later fetches without privacy approval answer status -2 at
     * once.
     */
    public boolean isDisabled;
    public boolean isPendingActivityReport = false;
    public boolean isPendingLogin;
    public boolean isRequestingFromServer;
    /**
     * When true, requestAttributionIfDue runs at most once per day of lastRequestTime, as
     * isSameDay compares them.
     */
    public boolean isDailyLimited;
    public boolean isUserReady;
    public boolean hasPermission;
    public boolean isLoginEnabled = false;
    public boolean reservedFlag;
    public int reservedCount;
    public long lastRequestTime;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Optional persisted value that, when non-null, takes precedence over isNewUser in
     * getNewUserFlag.
     */
    public Boolean overrideFlag;
    /**
     * Single callback for the requestAttributionIfDue flow. It gets -2 on logout or 500 after the
     * retry, then is cleared so it fires at most once.
     */
    public AttributionCallback pendingCallback;
    /**
     * Last parsed response of requestAttributionIfDue; reportActivityEvent reads its
     * allowedEventIds as an allow-list.
     */
    public AttributionData attributionResponse;

    public AttributionManager() {
        this.isUserReady = false;
        this.hasPermission = false;
        // hasPermission is decided once at construction, so a permission granted later is not seen
        // until a new instance exists.
        if (ContextCompat.checkSelfPermission(AdSdkManager.getApplication2(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            this.hasPermission = true;
        }
        this.isLoginEnabled = false;
        this.prefs = new SharePrefenceUtils(AdSdkManager.getApplication2(), StringDecoder.decode(""));
        // Created before loadCachedState runs, so fetchAttribution can queue listeners right away.
        this.pendingCallbacks = new CopyOnWriteArrayList<>();
        this.loadCachedState();
    }

    public void loadCachedState() {
        // Preferences are read only on the first call. Later calls skip the read but still push
        // the channel to the scene parameters below.
        if (!this.isCacheLoaded) {
            String channel = prefs.getString(StringDecoder.decode(""));
            // A missing new-user entry defaults to true, so a fresh install counts as a new user.
            boolean newUser = prefs.getBoolean(StringDecoder.decode(""), true);
            this.activityChannel = channel;
            this.isNewUser = newUser;

            this.activityCode = prefs.getInt(StringDecoder.decode(""));
            this.isFromActivity = prefs.getBoolean(StringDecoder.decode(""));
            // overrideFlag is left null when no value is stored, which makes getNewUserFlag fall
            // back to isNewUser.
            if (prefs.contains(StringDecoder.decode(""))) {
                this.overrideFlag = prefs.getBoolean(StringDecoder.decode(""));
            }

            this.isCacheLoaded = true;
        }
        if (!TextUtils.isEmpty(this.activityChannel) && AdSdkManager.sceneParams != null) {
            AdSdkManager.sceneParams.setActivityChannel(this.activityChannel);
        }
    }

    /**
     * Lazy singleton with double-checked locking; the volatile field keeps other threads from
     * seeing a half-built instance.
     */
    public static AttributionManager getInstance() {
        if (instance == null) {
            synchronized (AttributionManager.class) {
                if (instance == null) {
                    instance = new AttributionManager();
                }
            }
        }
        return instance;
    }

    /**
     * z forces a fresh request even when a cached channel exists. Results are delivered through
     * listener.onResult with status in ConfigInfo.retryCount: 200 means success, 500 means failure
     * after a retry, -1 means no network and -2 means disabled.
     */
    public void fetchAttribution(AttributionListener listener, boolean z) {
        // When inner attribution is switched off, the listener is never called.
        if (AdSdkManager.sceneParams != null && !AdSdkManager.sceneParams.isEnableInnerAttribution()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // Example: with a cached channel and z false, the else branch answers at once with status
        // 200 and the cached values.
        if (z || TextUtils.isEmpty(this.activityChannel)) {
            if (!Machine.isNetworkOK(AdSdkManager.getApplication2().getApplicationContext())) {
                ConfigInfo info = new ConfigInfo();
                info.retryCount = -1;
                listener.onResult(info);
                return;
            }

            // When privacy is allowed, the device-info POST runs directly and login state does not
            // matter.
            if (PrivacyManager.getInstance().privacyAllowed) {
                if (this.pendingCallbacks == null) {
                    this.pendingCallbacks = new ArrayList<>();
                }
                this.pendingCallbacks.add(listener);
                requestAttribution();
                return;
            }

            if (this.isDisabled) {
                ConfigInfo info = new ConfigInfo();
                info.retryCount = -2;
                listener.onResult(info);
                return;
            }

            if (this.pendingCallbacks == null) {
                this.pendingCallbacks = new ArrayList<>();
            }
            this.pendingCallbacks.add(listener);
            // Without privacy approval the install upload needs both a ready user and login
            // enabled. Otherwise the listener stays queued and isPendingLogin lets
            // onLoginStateChanged start the upload later.
            if (this.isUserReady && this.isLoginEnabled) {
                requestInstallAttribution();
                return;
            }

            this.isPendingLogin = true;
            if (!this.isUserReady) {
                // The login result is not handled here; the listener stays queued until
                // onLoginStateChanged is called.
                ModuleService.getService(IUserService.class).loginByAdHead((Response.Listener<WxUserLoginResult>) new Response.Listener<WxUserLoginResult>() {
                    @Override
                    public void onResponse(WxUserLoginResult result) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                return;
            }

            return;
        } else {
            // A cached channel is answered without a request
            ConfigInfo info = new ConfigInfo();
            info.retryCount = 200;
            info.name = this.activityChannel;
            info.active = this.isNewUser;
            info.priority = this.activityCode;
            info.enabled = this.isFromActivity;
            listener.onResult(info);
            return;
        }
    }

    /**
     * A second call while a request is in flight is ignored, but its listener is already in
     * pendingCallbacks and will get the same result.
     */
    public final void requestAttribution() {
        if (!this.isRequestingAttribution) {
            this.isRequestingAttribution = true;
            AttributionUrlBuilder urlBuilder = new AttributionUrlBuilder(AdSdkManager.getApplication2().getApplicationContext());
            Response.Listener successListener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jSONObject) {
                    StringHelper2.logAndNewBuilder("").append(StringDecoder.decode("")).append(jSONObject).toString();
                    ConfigInfo info = new ConfigInfo();
                    AdLoaderFactory.parseConfigInfo(info, jSONObject);
                    if (AdSdkManager.isDebug()) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        JSON.toJSONString(info);
                    }
                    info.retryCount = 200;
                    // Success is reported to stats before the config query, so the report is sent
                    // even if later handling fails.
                    AttributionManager.reportAttribution(AttributionManager.this, StringDecoder.decode(""), info.name, info.active, info.priority, info.enabled);
                    // With the config query skipped, the result is applied and delivered right
                    // away. Otherwise NonEmptyStringCallback continues after the query.
                    if (AdLoaderFactory.isConfigQuerySkipped()) {
                        AttributionManager.handleInstallAttribution(AttributionManager.this, info);
                        return;
                    }

                    ConfigLoader.Holder.INSTANCE.queryConfig(AdSdkManager.getApplication2().getApplicationContext(), new NonEmptyStringCallback(this, info));
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    error.getMessage();
                    AttributionManager.reportAttributionError(AttributionManager.this, StringDecoder.decode(""), error.getMessage());
                    // Retry once before reporting the failure
                    if (AttributionManager.this.installRetryCount == 0) {
                        AttributionManager.this.installRetryCount++;
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        AttributionManager.this.isRequestingAttribution = false;
                        AttributionManager.this.requestAttribution();
                    } else {
                        ConfigInfo info = new ConfigInfo();
                        info.retryCount = 500;
                        AttributionManager.this.notifyCallbacks(info);
                        // Listeners are notified before the flag is cleared, so a listener that
                        // calls fetchAttribution again is queued and not run.
                        AttributionManager.this.isRequestingAttribution = false;
                    }
                }
            };
            String build = urlBuilder.getUrl(StringDecoder.decode(""));
            try {
                JSONObject jSONObject = new JSONObject();
                String userAgentWeb = Machine.getUserAgentWeb();
                String userAgentHttp = Machine.getUserAgentHttp();
                if (!TextUtils.isEmpty(userAgentWeb)) {
                    // User-agent strings are URL-encoded before going into the JSON body.
                    jSONObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentWeb));
                }
                if (!TextUtils.isEmpty(userAgentHttp)) {
                    jSONObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentHttp));
                }
                long jInstallTime = Machine.getInstallTime(urlBuilder.mContext);
                jSONObject.put(StringDecoder.decode(""), jInstallTime);
                jSONObject.put(StringDecoder.decode(""), Machine.isOpenDevelopmentSettings(urlBuilder.mContext));
                jSONObject.put(StringDecoder.decode(""), Machine.isOpenUsbDebug(urlBuilder.mContext));
                jSONObject.put(StringDecoder.decode(""), NetUtil.isVPN());
                String appMarketChannel = AdSdkManager.getChannelCode();
                // A channel code that is not a number leaves channelNumber at 0. Example: "abc"
                // gives 0, which is below 61, so no SIM state is sent; "65" is sent unless it
                // equals the scene's dedicated channel code.
                int channelNumber = 0;
                try {
                    channelNumber = Integer.parseInt(appMarketChannel);
                } catch (Exception ignored) {
                }

                // SIM state is only sent for non-Xiaomi channels numbered 61 to 72
                boolean isSameChannel = AdSdkManager.getChannelCode().equals(AdSdkManager.sceneParams.getXiaomiChannel());
                if (!(isSameChannel || channelNumber < 61 || channelNumber > 72)) {
                    jSONObject.put(StringDecoder.decode(""), Machine.isSimCardReady());
                }
                // The target package goes in as a one-element array only when the config query
                // will run and the package is non-empty.
                if (!AdLoaderFactory.isConfigQuerySkipped()) {
                    JSONArray jSONArray = new JSONArray();
                    String extraId = ConfigLoader.Holder.INSTANCE.targetPackage;
                    if (!TextUtils.isEmpty(extraId)) {
                        jSONArray.put(extraId);
                        jSONObject.put(StringDecoder.decode(""), jSONArray);
                    }
                }
                jSONObject.put(StringDecoder.decode(""), Machine.isOpenHwShare(urlBuilder.mContext));
                StringDecoder.decode("");
                StringDecoder.decode("");
                jSONObject.toString();
                // Method 1 is a Volley POST carrying the JSON body.
                SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(urlBuilder.mContext).Url(build).Json(jSONObject).Success(successListener).Fail(errorListener).Method(1).build();
                request.request();
            } catch (Exception e) {
                e.printStackTrace();
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    /**
     * Same shape as requestAttribution but uploads install info. It is guarded by
     * isRequestingInstall and retried through retryCount.
     */
    public final void requestInstallAttribution() {
        if (!this.isRequestingInstall) {
            this.isRequestingInstall = true;
            new InstallInfoController(AdSdkManager.getApplication2().getApplicationContext()).uploadDeviceInfo(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jSONObject) {
                    StringHelper2.logAndNewBuilder("").append(StringDecoder.decode("")).append(jSONObject).toString();
                    AttributionData attributionData = AdLoaderFactory.parseAttributionData(jSONObject);
                    attributionData.statusCode = 200;
                    AttributionManager.reportAttribution(AttributionManager.this, StringDecoder.decode(""), attributionData.name, attributionData.active, attributionData.priority, attributionData.enabled);
                    // Delivery to the queued listeners continues in AttributionSuccessListener
                    // after the config query.
                    ConfigLoader.Holder.INSTANCE.queryConfig(AdSdkManager.getApplication2().getApplicationContext(), new AttributionSuccessListener(this, attributionData));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    error.getMessage();
                    AttributionManager.reportAttributionError(AttributionManager.this, StringDecoder.decode(""), error.getMessage());
                    if (AttributionManager.this.retryCount == 0) {
                        AttributionManager.this.retryCount++;
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        AttributionManager.this.isRequestingInstall = false;
                        AttributionManager.this.requestInstallAttribution();
                    } else {
                        ConfigInfo info = new ConfigInfo();
                        info.retryCount = 500;
                        AttributionManager.this.notifyCallbacks(info);
                        AttributionManager.this.isRequestingInstall = false;
                    }
                }
            });
        }
    }

    /**
     * z true means login succeeded: a fetch deferred by login resumes and the daily flow is tried.
     * z false disables the login paths and fails every waiting caller with -2.
     */
    public void onLoginStateChanged(boolean z) {
        if (z) {
            this.isUserReady = true;
            if (this.isPendingLogin && this.isLoginEnabled) {
                requestInstallAttribution();
            }
            // Runs on every successful login; its own guards decide whether a request is actually
            // sent.
            requestAttributionIfDue();
        } else {
            // After this, fetchAttribution without privacy approval answers -2 at once; nothing in
            // this class sets isDisabled back to false.
            this.isDisabled = true;
            ConfigInfo info = new ConfigInfo();
            info.retryCount = -2;
            notifyCallbacks(info);
            AttributionData attributionData = new AttributionData();
            attributionData.statusCode = -2;
            if (this.pendingCallback != null) {
                this.pendingCallback.onResult(attributionData);
                this.pendingCallback = null;
            }
        }
    }

    /**
     * Posts RetryTask2 with i to the UI thread, so the retry runs on the main looper whatever
     * thread called this.
     */
    public void scheduleRetry(int i) {
        ThreadUtils.runInUIThread(new RetryTask2(this, i));
    }

    public void requestAttributionIfDue() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (AdSdkManager.sceneParams != null && !AdSdkManager.sceneParams.isEnableInnerAttribution()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // Only one request of this flow is in flight at a time.
        if (this.isRequestingFromServer) {
            return;
        }

        // At most one request per calendar day while limited
        if (this.isDailyLimited) {
            if (isSameDay(System.currentTimeMillis(), this.lastRequestTime)) {
                return;
            }
            // A new day clears the limit, and a request can go ahead.
            this.isDailyLimited = false;
        }
        // All three conditions must hold; when any is false the method returns silently and
        // pendingCallback is not called.
        if (this.isUserReady && this.hasPermission && this.isLoginEnabled) {
            this.isRequestingFromServer = true;
            new InstallInfoController(AdSdkManager.getApplication2().getApplicationContext()).uploadDeviceInfo(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jSONObject) {
                    StringHelper2.logAndNewBuilder("").append(StringDecoder.decode("")).append(jSONObject).toString();
                    // Kept on the instance so reportActivityEvent can filter by its allowed event
                    // ids.
                    AttributionManager.this.attributionResponse = AdLoaderFactory.parseAttributionData(jSONObject);
                    AttributionManager.this.attributionResponse.statusCode = 200;
                    AttributionManager.reportAttribution(AttributionManager.this, StringDecoder.decode(""), AttributionManager.this.attributionResponse.name, AttributionManager.this.attributionResponse.active, AttributionManager.this.attributionResponse.priority, AttributionManager.this.attributionResponse.enabled);
                    ConfigLoader.Holder.INSTANCE.queryConfig(AdSdkManager.getApplication2().getApplicationContext(), new FlowAttributionListener(this));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    error.getMessage();
                    AttributionManager.reportAttributionError(AttributionManager.this, StringDecoder.decode(""), error.getMessage());
                    // Cleared before the retry so the recursive call is not stopped by its own
                    // guard.
                    AttributionManager.this.isRequestingFromServer = false;
                    if (AttributionManager.this.attributionRetryCount == 0) {
                        AttributionManager.this.attributionRetryCount++;
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        AttributionManager.this.requestAttributionIfDue();
                    } else if (AttributionManager.this.pendingCallback != null) {
                        AttributionData attributionData = new AttributionData();
                        attributionData.statusCode = 500;
                        AttributionManager.this.pendingCallback.onResult(attributionData);
                        AttributionManager.this.pendingCallback = null;
                    }
                }
            });
        }
    }

    /**
     * Runs every queued listener with the same info and then empties the queue, so each listener
     * hears at most one result.
     */
    public final void notifyCallbacks(ConfigInfo info) {
        this.isPendingLogin = false;
        // A successful result for a non-active user, while ads are allowed, updates the privacy
        // state.
        if (PrivacyManager.getInstance().isAdAllowed() && info.retryCount == 200 && !info.active) {
            PrivacyManager.getInstance().updatePrivacyState(false, true);
        }
        if (this.pendingCallbacks != null) {
            for (AttributionListener listener : this.pendingCallbacks) {
                listener.onResult(info);
            }

            this.pendingCallbacks.clear();
        }
    }

    /**
     * A custom attribution controller in the scene parameters, when set, takes over completely
     * through ListenerImpl. Otherwise the values are applied, the timeout is stored, and the
     * listeners are notified.
     */
    public static void handleInstallAttribution(AttributionManager manager, ConfigInfo info) {
        if (AdSdkManager.sceneParams.getCustomAttributionController() != null) {
            AdSdkManager.sceneParams.getCustomAttributionController().handleAttribution(info, new ListenerImpl(manager, info));
            return;
        }
        // Values are written to preferences only when info.active is false, and overrideFlag is
        // cleared to null.
        manager.updateAttributionState(info.name, info.active, info.priority, info.enabled, !info.active, null);
        long timeoutMillis = info.timeoutMillis;
        StringDecoder.decode("");
        // The timeout from the response is kept in the key-value store under MmkvStore.keyC.
        MmkvStore.getStore().encode(MmkvStore.keyC, timeoutMillis);
        manager.notifyCallbacks(info);
        manager.isRequestingAttribution = false;
    }

    /**
     * Formats both timestamps with the same pattern; equal strings count as the same day, so the
     * granularity depends on that pattern.
     */
    public final boolean isSameDay(long j, long j2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        String format = simpleDateFormat.format(Long.valueOf(j));
        String format2 = simpleDateFormat.format(Long.valueOf(j2));
        return format.equals(format2);
    }

    /**
     * A stored override wins over isNewUser; with no override the attribution's own flag is
     * returned.
     */
    public boolean getNewUserFlag() {
        if (this.overrideFlag != null) {
            return this.overrideFlag;
        }
        return this.isNewUser;
    }

    /**
     * Arguments: str is the channel, z the new-user flag, i the activity code, z2 the activity
     * flag, z3 whether to persist, and bool the override. Memory is always updated; preferences
     * only when z3 is true.
     */
    public final void updateAttributionState(String str, boolean z, int i, boolean z2, boolean z3, Boolean bool) {
        this.activityChannel = str;
        this.isNewUser = z;
        this.activityCode = i;
        // Runs when the activity flag is set and either was not set before or a report is still
        // pending. Without an accepted agreement the global config is reloaded now; otherwise the
        // report is marked pending for a later call.
        if (z2 && (!this.isFromActivity || this.isPendingActivityReport)) {
            if (!AdSdkManager.isAgreementAccepted()) {
                GlobalConfigManager.Holder.INSTANCE.reloadConfig();
                this.isPendingActivityReport = false;
            } else {
                this.isPendingActivityReport = true;
            }
        }
        this.isFromActivity = z2;
        this.overrideFlag = bool;
        if (!TextUtils.isEmpty(this.activityChannel) && AdSdkManager.sceneParams != null) {
            AdSdkManager.sceneParams.setActivityChannel(str);
        }
        if (z3) {
            // An empty channel is not written, so the channel stored earlier stays in preferences.
            if (!TextUtils.isEmpty(this.activityChannel)) {
                prefs.putString(StringDecoder.decode(""), str);
            }
            prefs.putBoolean(StringDecoder.decode(""), z);
            prefs.putInt(StringDecoder.decode(""), i);
            prefs.putBoolean(StringDecoder.decode(""), z2);
            // A null override is not written, so a stored override survives.
            if (bool != null) {
                prefs.putBoolean(StringDecoder.decode(""), bool);
            }
        }
    }

    /**
     * Builds one stats event from the source tag str and the attribution values; a failure to
     * build the JSON is only printed, and the partly filled object is still sent.
     */
    public static void reportAttribution(AttributionManager manager, String str, String str2, boolean z, int i, boolean z2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), str);
            jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jSONObject.put(StringDecoder.decode(""), str2);
            jSONObject.put(StringDecoder.decode(""), z);
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), z2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        jSONObject.toString();
        UroiStatsManager.getInstance(AdSdkManager.getApplication2()).dispatch(StringDecoder.decode(""), jSONObject);
    }

    public static void reportAttributionError(AttributionManager manager, String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), str);
            // A null error message is replaced by a fixed default, so the event always has a
            // message field.
            String message = str2 == null ? StringDecoder.decode("") : str2;
            jSONObject.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        jSONObject.toString();
        UroiStatsManager.getInstance(AdSdkManager.getApplication2()).dispatch(StringDecoder.decode(""), jSONObject);
    }

    /**
     * Sends an event with type i and payload str to the attribution server.
     */
    public void reportActivityEvent(int i, String str) {
        Application application = AdSdkManager.getApplication2();
        if (application == null) {
            return;
        }
        // Only event types listed in the attribution response are reported
        if (this.attributionResponse != null && this.attributionResponse.allowedEventIds != null && !this.attributionResponse.allowedEventIds.isEmpty() && !this.attributionResponse.allowedEventIds.contains(String.valueOf(i))) {
            StringHelper2.logThree("", "", "");
            return;
        }

        AttributionUrlBuilder urlBuilder = new AttributionUrlBuilder(application);
        String build = urlBuilder.getUrl(StringDecoder.decode(""));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), str);
            // Sent as a POST. The result goes to JsonResponseListener2 with the same i and str,
            // and failures go to the shared ErrorLogger.
            urlBuilder.requestBuilder().Url(build).Json(jSONObject).Success(new JsonResponseListener2(i, str)).Fail(ErrorLogger.INSTANCE).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
