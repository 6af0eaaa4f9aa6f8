/*
 * Builds one JSON analytics record for an ad load event and hands it to an uploader. A lazily
 * created singleton holds the application context and a network controller. trackAdEvent only
 * turns the numeric scene id into a string before delegating to reportAdEvent. reportAdEvent fills
 * fixed fields from its arguments, copies caller params, and adds a nested summary object with the
 * logged-in user's current city and the backend show and click totals. It then picks an event name
 * from the load status, and only when a name was picked is the summary flattened to the top level
 * and the record passed to AdLoaderFactory.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计上传
 */
public class AdStatisticsReporter {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile AdStatisticsReporter sInstance;

    public FunNetController sender;
    public Context mContext;

    /**
     * The unsynchronized null check skips the lock once the instance exists; only the context of
     * the first call is ever used.
     */
    public static AdStatisticsReporter getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AdStatisticsReporter.class) {
                if (sInstance == null) {
                    sInstance = new AdStatisticsReporter(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Both fields take the application context, so the singleton does not keep an activity that
     * was passed in alive.
     */
    public AdStatisticsReporter(Context context) {
        mContext = context.getApplicationContext();
        sender = new FunNetController(context.getApplicationContext());
    }

    public final void trackAdEvent(int sceneAdId, String requestId, String adSource, int requestAdId, int adLoadStatus, SceneAdRequest adRequest, Map<String, Object> params, Map<String, Object> sumData) {
        reportAdEvent(String.valueOf(sceneAdId), requestId, adSource, requestAdId, adLoadStatus, adRequest, params, sumData);
    }

    public final void reportAdEvent(String theme, String requestId, String adSource, int requestAdId, int adLoadStatus, SceneAdRequest adRequest, Map<String, Object> params, Map<String, Object> sumData) {
        String eventName = "";
        JSONObject jsonObject = new JSONObject();
        // Stays -1 when theme is not an integer, e.g. "abc", because the parse exception is
        // swallowed.
        int thm = -1;
        try {
            thm = Integer.parseInt(theme);
        } catch (Exception e) {

        }
        try {
            jsonObject.put(StringDecoder.decode(""), thm);
            jsonObject.put(StringDecoder.decode(""), requestId);
            jsonObject.put(StringDecoder.decode(""), adLoadStatus);
            jsonObject.put(StringDecoder.decode(""), adSource);
            // Non-positive ids such as 0 are recorded as an empty string instead of the number.
            if (requestAdId > 0) {
                jsonObject.put(StringDecoder.decode(""), String.valueOf(requestAdId));
            } else {
                jsonObject.put(StringDecoder.decode(""), "");
            }

            // Compares the request id with a fixed decoded value; the result selects which of two
            // decoded values goes into the next field.
            boolean isCacheCall = TextUtils.equals(requestId, StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(isCacheCall ? "" : ""));

            if (adRequest != null) {
                jsonObject.put(StringDecoder.decode(""), adRequest.getActivityEntrance());
                jsonObject.put(StringDecoder.decode(""), adRequest.getActivitySource());
            }

            // 其他扩展字段
            if (params != null) {
                // Caller params are put after the fixed fields, so a param with the same key
                // overwrites that field.
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            // A null map is replaced so the city can still be added; a non-null map from the
            // caller is modified in place.
            if (sumData == null) {
                sumData = new HashMap<>();
            }

            // 当前城市
            String addressStr = null;
            WxUserLoginResult userInfo = ModuleService.getService(IUserService.class).getWxUserInfo();
            if (userInfo != null) {
                addressStr = userInfo.getCurrentCity();
            }
            // The city is put even when there is no user info or no city, so its value can be
            // null.
            sumData.put(StringDecoder.decode(""), addressStr);

            JSONObject sumDataJson = new JSONObject(sumData);
            jsonObject.put(StringDecoder.decode(""), sumDataJson);
            
            ISdkConfigService sdkService = ModuleService.getService(ISdkConfigService.class);
            // Show and click totals are added only when positive, so zero counts leave their keys
            // out.
            int totalShowCount = sdkService.getAdShowTimes(mContext);
            // 后台总展示次数
            if(totalShowCount > 0) {
                jsonObject.put(StringDecoder.decode(""), totalShowCount);
            }
            int totalClickCount = sdkService.getAdClickTimes(mContext);
            // 后台总点击次数
            if(totalClickCount > 0) {
                jsonObject.put(StringDecoder.decode(""), totalClickCount);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Status 2 and any other unlisted value leave eventName empty, so no upload happens for
        // them.
        switch (adLoadStatus) {
            case 0:
                eventName = StringDecoder.decode("");
                break;
            case 1:
                eventName = StringDecoder.decode("");
                break;
            case 3:
                eventName = StringDecoder.decode("");
                break;
            case 4:
                eventName = StringDecoder.decode("");
                break;
            case 5:
                eventName = StringDecoder.decode("");
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(eventName)) {
            // The nested object is removed and each of its entries is copied to the top level,
            // where a key equal to an existing field overwrites it.
            JSONObject sumData2 = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (sumData2 != null) {
                jsonObject.remove(StringDecoder.decode(""));
                try {
                    Iterator<String> iterator = sumData2.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        jsonObject.put(key, sumData2.opt(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A JSONException earlier only prints a trace, so a partly filled record is still
            // uploaded when an event name was chosen.
            AdLoaderFactory.getInstance().execUpload(mContext, eventName, jsonObject);
        }
    }
}
