/*
 * Obtains the device's OAID and reports the outcome as a tracking event, keeping its state in a
 * preferences store so the report is sent only once, even across restarts. requestDeviceIds
 * chooses a source. With an app key in AdSdkManager.sceneParams it arms a 3-second timeout,
 * initialises Main and fetches on a worker thread. Otherwise it uses MiitHelper, after skipping
 * two manufacturers outright. Outcomes of requests that are not saveOnly pass through
 * reportResult, and MiitHelper successes also pass through saveOaid. These paths then ask
 * AttributionManager to scheduleRetry, with 3 after saveOaid and 4 on the others.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Main;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.MiitHelper;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.sensorsdata.EventType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OAID获取与上报的管理类
 */
public class AttributionManager2 {
    public static volatile AttributionManager2 instance;

    public boolean ready = false;
    public SharePrefenceUtils prefs;
    public String oaid;
    public boolean reported;      // 结果是否是已上报
    public boolean retryPending;  // 是否已经请求oaid过失败回调，但是还得再走一次重试

    // 触发开始时间戳
    public static long startTime = -1;

    /**
     * Restores oaid, reported and retryPending from the preferences store, so a report already
     * sent by an earlier process is not sent again.
     */
    public AttributionManager2(Context context) {
        // 从本地存储恢复状态
        prefs = new SharePrefenceUtils(context, StringDecryptor.decrypt(""));
        oaid = prefs.getString(StringDecryptor.decrypt(""));
        reported = prefs.getBoolean(StringDecryptor.decrypt(""), false);
        retryPending = prefs.getBoolean(StringDecryptor.decrypt(""), false);
    }

    /**
     * 上报oaid获取结果
     *
     * @param context
     * @param resultCode
     * @param oaid
     */
    public final void reportResult(Context context, int resultCode, String oaid) {
        // Duration is measured from the static startTime. startTime goes back to -1 here, before
        // the reported check, so even a call that reports nothing clears it.
        long endTime = SystemClock.elapsedRealtime();
        long duration = endTime - startTime;
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        startTime = -1;
        // 被调用过一次之后就不要再调用了
        if (reported) {
            return;
        }
        // The payload holds the duration, a success flag, and either the id on success or a reason
        // string on failure.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecryptor.decrypt(""), duration);
            // Only code 200 counts as success. For example, 500 gives success false and the reason
            // chosen for 500 below.
            boolean success = resultCode == 200;
            params.put(StringDecryptor.decrypt(""), success);
            if (!success) {
                // Codes that have no case in the switch keep this default reason.
                String reason = StringDecryptor.decrypt("");
                switch (resultCode) {
                    case 500:
                        reason = StringDecryptor.decrypt("");
                        break;
                    case 1008611:
                        reason = StringDecryptor.decrypt("");
                        break;
                    case 1008612:
                        reason = StringDecryptor.decrypt("");
                        break;
                    case 1008613:
                        reason = StringDecryptor.decrypt("");
                        break;
                    case 1008615:
                        reason = StringDecryptor.decrypt("");
                        break;
                }
                params.put(StringDecryptor.decrypt(""), reason);
            } else {
                params.put(StringDecryptor.decrypt(""), oaid);
            }
        } catch (JSONException e) {
            // A JSON failure is only printed. The event is still tracked with whichever fields
            // were put before the failure.
            e.printStackTrace();
        }
        SensorsTracker.Holder.instance.track(EventType.TRACK, StringDecryptor.decrypt(""), params);
        // 标记已上报，不再重复上报
        prefs.putBoolean(StringDecryptor.decrypt(""), true);
        reported = true;
        // 错误码500且网络正常时，标记需要重试
        if (resultCode == 500 && Machine.isNetworkOK(context)) {
            // retryPending is persisted along with the field, so a later process also sees that
            // one more attempt is due.
            retryPending = true;
            prefs.putBoolean(StringDecryptor.decrypt(""), true);
        }
    }

    /**
     * Publishes the id to AdSdkManager and runs doAfter. Only after that does it persist the id
     * and schedule retry 3.
     */
    public final void saveOaid(String oaid, Runnable doAfter) {
        AdSdkManager.updateOaid(oaid);
        if (doAfter != null) {
            doAfter.run();
        }
        // 保存OAID到本地
        prefs.putString(StringDecryptor.decrypt(""), oaid);
        AttributionManager.getInstance().scheduleRetry(3);
    }

    /**
     * @param context
     * @param saveOnly 是否只保存oaid，不上报
     * @param doAfter
     */
    public final void requestDeviceIds(final Context context, final boolean saveOnly, final Runnable doAfter) {
        // 读取oaid的逻辑
        SceneAdParams params = AdSdkManager.sceneParams;
        // An app key in the scene params selects the Main path. A null params object or an empty
        // key falls through to MiitHelper.
        if (params != null && !TextUtils.isEmpty(params.getShuMengAppKey())) {
            // FetchCallback carries saveOnly and doAfter into the holder, so the fetch task and
            // the timeout task both receive the same callback through it.
            TaskHolder holder = new TaskHolder(new FetchCallback(this, context, saveOnly, doAfter));
            // 配置了数盟AppKey时通过数盟SDK获取，超时3秒
            String appKey = params.getShuMengAppKey();
            (holder.handler = new Handler(Looper.getMainLooper())).postDelayed(holder.task = new TimeoutCancelTask(holder), 3000L);
            // The 3-second timeout is posted on the main looper before Main is initialised. Its
            // window therefore covers init, both config calls and the fetch, which runs on a
            // global worker thread after a 200 ms delay.
            Main.init(context, appKey);
            Main.setConfig(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            Main.setConfig(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            ThreadUtils.runInGlobalWorkThreadDelay(new DeviceIdFetchTask(holder, context), 200);
        } else {
            // Build.MANUFACTURER can be null, and a fallback string is used in that case.
            // Otherwise the value is trimmed before the case-insensitive match.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecryptor.decrypt("");
            } else {
                manufacturer = manufacturer.trim();
            }
            // For either listed manufacturer, MiitHelper is not called at all. A request that is
            // not saveOnly reports code 1008611 and schedules retry 4. A saveOnly request just
            // returns, with nothing saved and doAfter not run.
            if (StringDecryptor.decrypt("").equalsIgnoreCase(manufacturer)
                    || StringDecryptor.decrypt("").equalsIgnoreCase(manufacturer)) {
                // 特定厂商直接按错误码1008611上报
                if (!saveOnly) {
                    reportResult(context, 1008611, "");
                    AttributionManager.getInstance().scheduleRetry(4);
                }
                return;
            }
            MiitHelper helper = new MiitHelper(new MiitHelper.AppIdsUpdater() {

                @Override
                public void OnError(int code) {
                    // Errors are only reported when saveOnly is false; a saveOnly request drops
                    // them.
                    if (!saveOnly) {
                        AttributionManager2.this.reportResult(context, code, "");
                        AttributionManager.getInstance().scheduleRetry(4);
                    }
                }

                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    // With saveOnly, the id goes to AdSdkManager, the field and the store, with no
                    // report, no doAfter and no retry. Otherwise reportResult runs first and
                    // saveOaid then stores the id.
                    if (saveOnly) {
                        AdSdkManager.updateOaid(oaid);
                        AttributionManager2.this.oaid = oaid;
                        AttributionManager2.this.prefs.putString(StringDecryptor.decrypt(""), AttributionManager2.this.oaid);
                    } else {
                        // 读取成功，上报结果
                        AttributionManager2.this.reportResult(context, 200, oaid);
                        // 保存oaid
                        AttributionManager2.this.saveOaid(oaid, doAfter);
                    }
                }
            });
            helper.getDeviceIds(context);
        }
    }

    /**
     * 数盟取 oaid 的回执（DeviceIdFetchTask 收到 id，或失败、超时的结果码）
     */
    public static final class FetchCallback implements TaskHolder.TaskCallback {
        public final AttributionManager2 owner;
        public final Context request;
        public final boolean saveOnly;
        public final Runnable listener;

        public FetchCallback(AttributionManager2 owner, Context request, boolean saveOnly, Runnable listener) {
            this.owner = owner;
            this.request = request;
            this.saveOnly = saveOnly;
            this.listener = listener;
        }

        @Override
        public void onResult(int resultCode) {
            // Unless saveOnly is set, the report is sent with an empty id and retry 4 is
            // scheduled, whatever the code is.
            if (!saveOnly) {
                owner.reportResult(request, resultCode, "");
                AttributionManager.getInstance().scheduleRetry(4);
            }
        }
    }
}
