/*
 * registerListener posts a JSON body holding the public header and the position to the SDK server
 * through the shared Volley queue. A response that carries a data object is parsed into an
 * HdAdBean and handed to the listener wrapped in HdAdData. A response without data, or a network
 * error, goes to FailureNotifier instead.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.common.HdAdBean;

import org.json.JSONException;
import org.json.JSONObject;

/** Loads the hudong (interactive) ad of a position from the SDK server and hands it to the position's listener. */
public class AdSdkManager2 {
    /**
     * Volatile, so the double-checked getInstance never hands out a partly built object.
     */
    private static volatile AdSdkManager2 instance;

    public final Context context;

    private AdSdkManager2(Context context) {
        // Keeps only the application context, so the singleton never holds an Activity; the first
        // caller's context is used, and the contexts of later callers are ignored.
        this.context = context.getApplicationContext();
    }

    public static AdSdkManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdSdkManager2.class) {
                if (instance == null) {
                    instance = new AdSdkManager2(context);
                }
            }
        }
        return instance;
    }

    public void registerListener(String position, HudongAdListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put(NetSeverUtils.KEY_PHEAD, NetSeverUtils.getPheadJson(context));
            body.put(StringDecoder.decode(""), position);
        } catch (JSONException e) {
            return;
        }
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""), StringDecoder.decode(""));
        NetWorker.getRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST, url, body, response -> {
            JSONObject data = response.optJSONObject(NetSeverUtils.KEY_DATA);
            if (data == null) {
                // Runs right away on the response callback and passes the whole response text as
                // the message.
                new FailureNotifier(this, listener, response.toString()).run();
                return;
            }
            listener.onSuccess(new HdAdData(JSON.parseObject(data.toString(), HdAdBean.class), listener));
        }, error -> new FailureNotifier(this, listener, String.valueOf(error.getMessage())).run()));
    }
}
