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
    public SharePrefenceUtils prefs;
    public List<AttributionListener> pendingCallbacks;
    public static volatile AttributionManager instance;
    public int retryCount = 0;
    public int installRetryCount = 0;
    public int attributionRetryCount = 0;
    public boolean isCacheLoaded = false;
    public String activityChannel;
    public boolean isNewUser;
    public int activityCode;
    public boolean isFromActivity;
    public boolean isRequestingAttribution;
    public boolean isRequestingInstall;
    public boolean isDisabled;
    public boolean isPendingActivityReport = false;
    public boolean isPendingLogin;
    public boolean isRequestingFromServer;
    public boolean isDailyLimited;
    public boolean isUserReady;
    public boolean hasPermission;
    public boolean isLoginEnabled = false;
    public boolean reservedFlag;
    public int reservedCount;
    public long lastRequestTime;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Boolean overrideFlag;
    public AttributionCallback pendingCallback;
    public AttributionData attributionResponse;

    public AttributionManager() {
        this.isUserReady = false;
        this.hasPermission = false;
        if (ContextCompat.checkSelfPermission(AdSdkManager.getApplication2(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            this.hasPermission = true;
        }
        this.isLoginEnabled = false;
        this.prefs = new SharePrefenceUtils(AdSdkManager.getApplication2(), StringDecoder.decode(""));
        this.pendingCallbacks = new CopyOnWriteArrayList<>();
        this.loadCachedState();
    }

    public void loadCachedState() {
        if (!this.isCacheLoaded) {
            String channel = prefs.getString(StringDecoder.decode(""));
            boolean newUser = prefs.getBoolean(StringDecoder.decode(""), true);
            this.activityChannel = channel;
            this.isNewUser = newUser;

            this.activityCode = prefs.getInt(StringDecoder.decode(""));
            this.isFromActivity = prefs.getBoolean(StringDecoder.decode(""));
            if (prefs.contains(StringDecoder.decode(""))) {
                this.overrideFlag = prefs.getBoolean(StringDecoder.decode(""));
            }

            this.isCacheLoaded = true;
        }
        if (!TextUtils.isEmpty(this.activityChannel) && AdSdkManager.sceneParams != null) {
            AdSdkManager.sceneParams.setActivityChannel(this.activityChannel);
        }
    }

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

    public final void notifyCallbacks(ConfigInfo info) {
        this.isPendingLogin = false;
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

    public final boolean isSameDay(long j, long j2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        String format = simpleDateFormat.format(Long.valueOf(j));
        String format2 = simpleDateFormat.format(Long.valueOf(j2));
        return format.equals(format2);
    }

    public boolean getNewUserFlag() {
        if (this.overrideFlag != null) {
            return this.overrideFlag;
        }
        return this.isNewUser;
    }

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
            urlBuilder.requestBuilder().Url(build).Json(jSONObject).Success(new JsonResponseListener2(i, str)).Fail(ErrorLogger.INSTANCE).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
