/*
 * Builds the JSON body of common request parameters: product and app version, system and device
 * details, channel, account tokens, oaid and font scale, plus signature fields hashed or encrypted
 * from device ids. Several values go under two keys, such as prdId and prdid, so either name can
 * be read. A null context yields an empty object; any exception stops filling, and the partly
 * filled object is still returned.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.router.account.IAccountService;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.application.SdkIds;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.xm.ark.adcore.core.MdidInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestParams {

    public static JSONObject buildRequestParams(Context context) {
        JSONObject paramJSon = new JSONObject();

        if (context != null) {
            try {
                // One timestamp is shared by the timestamp field, the signature and deviceno, so
                // all three agree.
                long time = System.currentTimeMillis();
                String prdId = SdkIds.productId();
                String appKey = "YOUR_SIGNATURE_KEY";
                paramJSon.put("pversion", 1);
                paramJSon.put("prdId", prdId);
                paramJSon.put("prdid", prdId);
                paramJSon.put("timestamp", time);
                paramJSon.put("signature", buildSignature(prdId, DeviceIdProvider.getDeviceId(context), time, appKey));
                paramJSon.put("adPlatform", "android");
                paramJSon.put("platform", "android");
                paramJSon.put("appVesion", CommonUtils.getVersionName(context,context.getPackageName()));
                paramJSon.put("appVersionCode",CommonUtils.getVersionCode(context,context.getPackageName()));

                paramJSon.put("cversion", String.valueOf(CommonUtils.getVersionCode(context,context.getPackageName())));
                paramJSon.put("cversionname", CommonUtils.getVersionName(context,context.getPackageName()));

                paramJSon.put("sysVersion", Build.VERSION.RELEASE);
                paramJSon.put("sys", Build.VERSION.RELEASE);
                paramJSon.put("phoneType", Build.MODEL);
                paramJSon.put("brand", Build.BRAND);
                paramJSon.put("activity_channel", SettingsFlags.getPrefString());
                paramJSon.put("activityChannel", SettingsFlags.getPrefString());
                paramJSon.put("currentChannel", ChannelUtil.getChannel(context));
                paramJSon.put("channel", ChannelUtil.getChannel(context));
                paramJSon.put("mobileName", Build.MODEL);
                paramJSon.put("ua", DeviceInfo.getUserAgent(context));
                paramJSon.put("phone", Build.MODEL);
                paramJSon.put("lang", DeviceInfo.getCountryCode(context));
                paramJSon.put("sdk", Build.VERSION.SDK_INT);

                // Location fields are always sent as -1 here.
                paramJSon.put("lng", -1);
                paramJSon.put("lat", -1);
                paramJSon.put("cityid", -1);
                paramJSon.put("gcityid", -1);
                paramJSon.put("platform", "android");
                // The short, standard-time display name of the default zone; its ID goes under
                // timezoneid.
                paramJSon.put("time_zone", java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT));
                paramJSon.put("timezoneid", java.util.TimeZone.getDefault().getID());
                paramJSon.put("dpi", DeviceUtils.getDpi(context));

                // The account service is looked up by route; if it or its token is null,
                // JSONObject.put with a null value removes the key, so access_token is left out
                // rather than sent as null.
                IAccountService iAccountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
                paramJSon.put("access_token", iAccountService != null ? iAccountService.getAccessToken() : null);
                IAccountService iAccountService2 = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
                paramJSon.put("wx_access_token", iAccountService2 != null ? iAccountService2.getWxAccessToken() : null);
                paramJSon.put("net", DeviceUtils.getNetworkType(context));
                paramJSon.put("vendor", Build.MANUFACTURER);
                // A null settings instance throws here, which the Exception catch handles, so
                // every later field is left out.
                Objects.requireNonNull(CommonSettingConfig.getInstance());
                MdidInfo mdidInfo = AdSdkManager.mdidInfo;
                // oaid falls back to an empty string when there is no MDID info or no oaid in it.
                paramJSon.put("oaid", mdidInfo != null && mdidInfo.getOaid() != null ? mdidInfo.getOaid() : "");


                paramJSon.put("font_scale", FontScaleCompat.Holder.INSTANCE.getFontScale(Utils.getApp().getResources()));

                // Unlike buildSignature, this hashes the raw query-style string without URL
                // encoding, then lowercases the digest.
                String deviceid = CommonUtils.md5("prdid=" + prdId + "&phoneid=" + DeviceIdProvider.getDeviceId(context) + "&timestamp=" + time + "&key=" + "YOUR_DEVICE_NO_KEY");
                deviceid = deviceid.toLowerCase();
                paramJSon.put("deviceno", deviceid);
                paramJSon.put("signatureI", AesCipher.getInstance().encrypt(DeviceInfo.getDeviceId(context), "utf-8"));
                paramJSon.put("signatureD", AesCipher.getInstance().encrypt(DeviceIdProvider.getDeviceId(context), "utf-8"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return paramJSon;
    }

    /**
     * 生成请求头参数
     */
    public static String buildSignature(String prdId, String deviceId, long timestamp, String key) {
        String signature = null;
        try {
            // Fields are joined in a fixed order and the whole string is URL-encoded before MD5:
            // for prdId p1, deviceId d1, timestamp 1000 and key k,
            // prdId=p1&deviceId=d1&timestamp=1000&key=k becomes
            // prdId%3Dp1%26deviceId%3Dd1%26timestamp%3D1000%26key%3Dk, and that is hashed.
            signature = "prdId=" + prdId
                    + "&deviceId=" + deviceId
                    + "&timestamp=" + timestamp
                    + "&key=" + key;
            signature = URLEncoder.encode(signature, "UTF-8");
            signature = CommonUtils.md5(signature);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; if it did, the null return makes put drop the signature key.
            if (LogUtils.isDebug) {
                LogUtils.log(new Object[]{"生成请求头参数前面错误"});
            }
            return null;
        }
        return signature;
    }
}
