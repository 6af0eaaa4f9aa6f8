/*
 * Handles a result string s from the FMCallback. It caches s in AppIdCache.primaryId paired with 0
 * and posts an EventResultTask carrying s and AppIdCache.startTime to the UI thread. When s is
 * non-empty it also stores s in MMKV with the current wall-clock time. Finally it sends s in a
 * JSON body to a URL from NetUrlBuilder through SecurityNetRequest, with no success or fail
 * listener attached.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.inter.FMCallback;

import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FraudDetectCallback implements FMCallback {

    public final Context context;

    public FraudDetectCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onEvent(String s) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        SystemClock.elapsedRealtime();
        long startTime = AppIdCache.startTime;
        StringDecryptor.decrypt("");
        AppIdCache.primaryId = new Pair<>(s, 0);
        ThreadUtils.runInUIThread(new EventResultTask(s, AppIdCache.startTime, 0));

        // A null or empty s is not persisted, yet it is still cached, posted and sent below.
        if (!TextUtils.isEmpty(s)) {
            MmkvStore.getStore().encode(MmkvStore.valueKey, s);
            MmkvStore.getStore().encode(MmkvStore.timeKey, System.currentTimeMillis());
        }

        NetUrlBuilder netUrlBuilder = new NetUrlBuilder(context);
        String url = netUrlBuilder.getUrl(StringDecryptor.decrypt(""));
        JSONObject jsonObject = new JSONObject();
        try {
            // If the put fails, the stack trace is printed and the request is still sent with an
            // empty JSON object.
            jsonObject.put(StringDecryptor.decrypt(""), s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(netUrlBuilder.mContext)
                .Url(url)
                .Json(jsonObject)
                .Method(1)
                .Success(null)
                .Fail(null)
                .build())
                .request();

    }


}
