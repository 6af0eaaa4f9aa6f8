/*
 * A network controller with one request. It posts the JSON from AdSdkManager.buildDeviceInfo
 * through SecurityNetRequest to a URL built by getUrl. The answer or the error goes to whichever
 * Volley listeners the caller passes in. Method 1 is POST in Volley's numbering.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONObject;

/**
 * 安装归因：上传设备信息，服务端以归因结果回应
 */
public class InstallInfoController extends BaseNetController {

    public InstallInfoController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    public void uploadDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        SecurityNetRequest.requestBuilder(mContext).Url(getUrl(StringDecoder.decode("")))
                .Json(AdSdkManager.buildDeviceInfo()).Success(listener).Fail(errorListener).Method(1).build().request();
    }
}
