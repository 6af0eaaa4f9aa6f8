/*
 * Holds the current login result and keeps a copy in an MMKV store. The constructor restores the
 * saved ctime and check time. onLoginResult records a result, updates bind flags, persists fresh
 * results, sends any pending cdid, and notifies and then clears the listeners. loadUserFromCache
 * rebuilds a cached result only when it belongs to this device.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WxUserManager {
    // 缓存数据的key
    public static final String USER_STORE_ID = StringDecryptor.decrypt("");
    public static final String KEY_CTIME = StringDecryptor.decrypt("");
    public static final String KEY_CTIME_STAMP = StringDecryptor.decrypt("");
    public static final String KEY_USER_JSON = StringDecryptor.decrypt("");
    public static final String KEY_LAST_CHECK = StringDecryptor.decrypt("");
    public static final String KEY_SECOND_ATTRIBUTION_TIME = StringDecryptor.decrypt("");

    // 登录监听列表
    public final List<Response.Listener<WxUserLoginResult>> loginListeners;
    // 登录失败监听
    public final List<Response.ErrorListener> errorListeners;

    // 当前登录用户信息
    public WxUserLoginResult userInfo;

    public boolean loginFlag = false;

    public long lastCtime;
    public final WxLoginNetController wxLoginStore;
    public boolean bindWeixinFlag;
    public boolean bindAliFlag;
    public long lastCheckTime;
    // 用了缓存的登录结果，真正的登录推迟到 checkDelayLogin
    public boolean delayLogin;
    public long secondAttributionTime;

    public WxUserManager(Context context) {
        this.wxLoginStore = new WxLoginNetController(context);

        loginListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();

        MMKV cacheStore = MMKVUtils.mmkvWithID(StringDecryptor.decrypt(""));
        // Missing keys decode as 0, so on a first run lastCtime and lastCheckTime start at zero.
        lastCtime = cacheStore.decodeLong(StringDecryptor.decrypt(""));
        lastCheckTime = cacheStore.decodeLong(StringDecryptor.decrypt(""));
    }

    public final void setLastCtime(long lastCtime) {
        // A zero ctime is ignored, so a result without one never overwrites the stored value.
        if (lastCtime == 0) {
            return;
        }
        this.lastCtime = lastCtime;
        MMKVUtils.mmkvWithID(USER_STORE_ID).encode(KEY_CTIME, this.lastCtime);
    }


    public final void saveUserToCache(final WxUserLoginResult userInfo) {

        // The device ID is stamped before saving so that loadUserFromCache can reject a copy saved
        // on another device.
        userInfo.setDeviceId(AdSdkManager.getDeviceId(AdSdkManager.getApplication()));

        // The write runs later on a worker thread and serializes the same object, so changes made
        // to it before the task runs are also saved.
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                MMKV cacheStore = MMKVUtils.mmkvWithID(StringDecryptor.decrypt(""));
                cacheStore.encode(StringDecryptor.decrypt(""), JSON.toJSONString(userInfo));
                cacheStore.encode(StringDecryptor.decrypt(""), System.currentTimeMillis());
            }
        });
    }

    public final void onLoginResult(WxUserLoginResult result, boolean fromCache) {
        // A null result still clears the user, and all listeners are dropped below without any
        // call.
        userInfo = result;

        if (userInfo != null) {
            AttributionManager.getInstance().onLoginStateChanged(true);

            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();

            // Only results that did not come from the cache update the server time and ctime and
            // get saved.
            if (!fromCache) {
                TimeCompat.updateCurrentTime(userInfo.getCurrentTimeStamp());
                setLastCtime(userInfo.getCtime());
                saveUserToCache(userInfo);
            }
            AppConfig appConfig = AppConfig.getInstance();
            // A pending cdid is sent once: the field is cleared right after the request is issued,
            // without waiting for CdidUpdateCallback.
            String label = appConfig.pendingCdid;
            if (!TextUtils.isEmpty(label)) {
                IUserService userService = ModuleService.getService(IUserService.class);
                userService.updateUserCdid(label, new CdidUpdateCallback(appConfig, label), CdidUpdateErrorListener.INSTANCE);
                appConfig.pendingCdid = null;
            }

            // 分发登录监听回调
            for (Response.Listener<WxUserLoginResult> loginListener : loginListeners) {
                // CopyOnWriteArrayList lets listeners register during dispatch without
                // ConcurrentModificationException; null entries are skipped.
                if (loginListener != null) {
                    loginListener.onResponse(userInfo);
                }
            }
        }

        // Listeners are one-shot: both lists are emptied after every result, so callers must
        // register again for the next login.
        loginListeners.clear();
        errorListeners.clear();
    }

    public final WxUserLoginResult loadUserFromCache() {

        try {
            MMKV cacheStore = MMKVUtils.mmkvWithID(USER_STORE_ID);
            String userJson = cacheStore.decodeString(KEY_USER_JSON);
            if (!TextUtils.isEmpty(userJson)) {
                WxUserLoginResult cacheResult = JSON.parseObject(userJson, WxUserLoginResult.class);

                // A cached copy without a device ID is accepted; one whose ID differs from the
                // current device returns null.
                if (!TextUtils.isEmpty(cacheResult.getDeviceId())) {
                    // 检查设备
                    String deviceId = AdSdkManager.getDeviceId(AdSdkManager.getApplication());

                    if (!cacheResult.getDeviceId().equals(deviceId)) {
                        return null;
                    }
                }

                // The time stamp becomes the local clock at load time, replacing the value saved
                // with the copy.
                cacheResult.setCurrentTimeStamp(System.currentTimeMillis());

                return cacheResult;
            }
        } catch (Exception e) {
        }

        // A parse or store failure is swallowed and returns null, the same as when no cache
        // exists.
        return null;
    }

}
