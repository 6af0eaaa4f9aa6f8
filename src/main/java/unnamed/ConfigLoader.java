/*
 * Works out which configured package is installed and reports it to listeners. The first
 * queryConfig call queues its listener and loads a config, either cached JSON under MmkvStore.keyD
 * or a POST request. applyConfig picks the first installed target package and collects the
 * installed check packages. It then notifies the queued listeners at once, falls back when nothing
 * matched, or posts a second request. notifyListeners calls every queued listener once and empties
 * the queue. Once noConfig is set, later queries are answered at once with targetPackage.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {
    public static final String cacheKey = StringDecoder.decode("");
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean noConfig = new AtomicBoolean(false);
    /**
     * A copy-on-write list, so notifyListeners walks a snapshot and callers may add listeners at
     * the same time.
     */
    public final List<ConfigListener> pendingListeners = new CopyOnWriteArrayList();
    public String targetPackage = null;
    /**
     * Being a set, a package listed twice in checkPackages is stored once.
     */
    public final Set<String> installedApps = new CopyOnWriteArraySet();

    public interface ConfigListener {
        void onResult(String str);
    }

    private ConfigLoader() {
    }

    public void queryConfig(Context context, ConfigListener configListener) {
        StringDecoder.decode("");
        // Fast path: the listener gets the current targetPackage, which may be null, right away
        // and is never queued.
        if (this.noConfig.get()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            configListener.onResult(this.targetPackage);
            return;
        }
        this.pendingListeners.add(configListener);
        // Once initialized is set, later callers only queue and wait for the notification from the
        // load already under way.
        if (this.initialized.get()) {
            return;
        }
        // initialized is set only when AdSdkManager.isAgreementAccepted() is false, so while the
        // agreement is accepted every query that reaches here loads the config again.
        if (!AdSdkManager.isAgreementAccepted()) {
            this.initialized.set(true);
        }
        // parseConfig returns null only for an empty stored string; that is the one case that goes
        // to the network.
        RemoteConfig parseConfig = parseConfig(MmkvStore.getStore().getString(MmkvStore.keyD, ""));
        if (parseConfig != null) {
            if (AdSdkManager.isDebug()) {
                StringDecoder.decode("");
                MmkvStore.getStore().getString(MmkvStore.keyD, "");
            }
            // A config with all three lists null counts as no config: noConfig is set and every
            // queued listener gets null.
            if (parseConfig.targetPackages == null && parseConfig.otherPackages == null && parseConfig.checkPackages == null) {
                this.noConfig.set(true);
                notifyListeners((String) null);
            } else {
                applyConfig(context, parseConfig, (NetUrlBuilder) null);
            }
        } else {
            StringDecoder.decode("");
            NetUrlBuilder mContext = new NetUrlBuilder(context);
            ConfigFetchCallback fetchCallback = new ConfigFetchCallback(this, context, mContext);
            VolleyErrorListener volleyErrorListener = new VolleyErrorListener(this);
            String url = mContext.getUrl(StringDecoder.decode(""));
            ((SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext.mContext).Url(url)
                    .Json(new JSONObject())
                    .Success(new ConfigSuccessListener(fetchCallback))
                    .Fail(volleyErrorListener)
                    .Method(1)
                    .build())
                    .request();
        }
    }

    public final void applyConfig(Context context, RemoteConfig remoteConfig, NetUrlBuilder netUrlBuilder) {
        StringDecoder.decode("");
        // Cleared first so that a package chosen in an earlier pass cannot survive when none of
        // the new targets is installed.
        this.targetPackage = null;
        if (remoteConfig.targetPackages != null && remoteConfig.targetPackages.size() > 0) {
            Iterator<String> iterator = remoteConfig.targetPackages.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String next = iterator.next();
                // List order decides the winner: for targets [a, b, c] with b and c installed,
                // targetPackage becomes b.
                if (AppUtils.isAppInstall(AdSdkManager.getApplication2(), next)) {
                    this.targetPackage = next;
                    break;
                }
            }
        }
        StringDecoder.decode("");
        // Rebuilt from scratch on every pass, so packages uninstalled since the last pass drop
        // out.
        this.installedApps.clear();
        if (remoteConfig.checkPackages != null && remoteConfig.checkPackages.size() > 0) {
            for (String str : remoteConfig.checkPackages) {
                if (AppUtils.isAppInstall(AdSdkManager.getApplication2(), str)) {
                    this.installedApps.add(str);
                }
            }
        }
        if (AdSdkManager.isDebug()) {
            StringDecoder.decode("");
            JSON.toJSONString(this.installedApps);
        }
        // With the agreement accepted, listeners get the result straight away and no further
        // request is made.
        if (AdSdkManager.isAgreementAccepted()) {
            notifyListeners(this.targetPackage);
            return;
        }
        if (TextUtils.isEmpty(this.targetPackage)) {
            // No installed target: fallbackLoad marks noConfig and answers every queued listener
            // with null.
            fallbackLoad((String) null, context, remoteConfig, netUrlBuilder);
            return;
        }
        // Two separate LoginResponseListener instances serve as the success and the error
        // listener, and a null list means the body carries only the target package.
        fetchRemote(context, (List) null, netUrlBuilder, StringDecoder.decode(""), new LoginResponseListener(this, context, remoteConfig, netUrlBuilder), new LoginResponseListener(this, context, remoteConfig, netUrlBuilder));
    }

    public final void notifyListeners(String str) {
        Iterator<ConfigListener> it = this.pendingListeners.iterator();
        while (it.hasNext()) {
            it.next().onResult(str);
        }
        // Cleared after the loop, so each queued listener is called once per load.
        this.pendingListeners.clear();
        StringDecoder.decode("");
    }

    public final void fetchRemote(Context context, List<String> list, NetUrlBuilder netUrlBuilder, String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Reuses the caller's NetUrlBuilder when one is given, otherwise builds a new one from
        // context.
        NetUrlBuilder mContext = netUrlBuilder == null ? new NetUrlBuilder(context) : netUrlBuilder;
        String str2 = this.targetPackage;
        String url = mContext.getUrl(StringDecoder.decode(""));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), str2);
            // The list goes into the body only when it is non-empty, as a JSONArray.
            if (list != null && list.size() > 0) {
                jSONObject.put(StringDecoder.decode(""), new JSONArray(list));
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever was put
            // before it.
            e.printStackTrace();
        }
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext.mContext).Url(url).Json(jSONObject)
                .Method(1)
                .Success(listener)
                .Fail(errorListener)
                .build())
                .request();
        if (AdSdkManager.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            JSON.toJSONString(list);
        }
    }

    public final void fallbackLoad(String str, Context context, RemoteConfig remoteConfig, NetUrlBuilder netUrlBuilder) {
        // Setting noConfig first means any query arriving later takes the fast path instead of
        // loading again.
        this.noConfig.set(true);
        notifyListeners(str);
        // Reporting runs on a global worker thread, after the listeners have been answered.
        ThreadUtils.runInGlobalWorkThread(new FallbackReportTask(this, remoteConfig, context, netUrlBuilder));
    }

    public final RemoteConfig parseConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        RemoteConfig remoteConfig = new RemoteConfig();
        try {
            // If this parse throws, none of the lists is assigned and the object keeps the values
            // a new RemoteConfig starts with; it is still returned non-null.
            JSONObject jSONObject = new JSONObject(str);
            remoteConfig.targetPackages = AdLoaderFactory.toStringList(jSONObject.optJSONArray(StringDecoder.decode("")));
            remoteConfig.otherPackages = AdLoaderFactory.toStringList(jSONObject.optJSONArray(StringDecoder.decode("")));
            remoteConfig.checkPackages = AdLoaderFactory.toStringList(jSONObject.optJSONArray(StringDecoder.decode("")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AdSdkManager.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            JSON.toJSONString(remoteConfig);
        }
        return remoteConfig;
    }

    /**
     * Holder idiom: INSTANCE is created when Holder is first accessed, and the JVM runs that
     * initialisation once.
     */
    public static final class Holder {
        public static final ConfigLoader INSTANCE = new ConfigLoader();
    }
}
