/*
 * One link in a chain of route handlers. It parses the route argument as JSON and accepts it only
 * when its action field equals a fixed value. It then opens a general dialog through the support
 * service, using the code id, key and page path read from the nested extra object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class LaunchDialogHandler extends ChainedHandler {

    /**
     * 打开原生弹窗
     *
     * @param context 上下文
     * @param s       路由参数
     * @return 是否已处理
     */
    @Override
    public boolean canHandle(Context context, String s) {
        // A parse error or any exception from the service lookup or call is printed, and the route
        // is reported as not handled.
        try {
            JSONObject js = new JSONObject(s);
            String action = js.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action) || !action.equals(StringDecoder.decode(""))) {
                return false;
            }
            JSONObject extra = js.optJSONObject(StringDecoder.decode(
                    ""));
            if (extra == null) {
                return false;
            }


            // Missing extra fields fall back to the optInt and optString defaults, 0 and an empty
            // string, and the dialog is still launched with them.
            int codeId = extra.optInt(StringDecoder.decode(""));
            String key = extra.optString(StringDecoder.decode(""));
            String pageId = extra.optString(StringDecoder.decode(""));
            String pagePath = extra.optString(StringDecoder.decode(""));
            SceneAdPath sceneAdPath = new SceneAdPath(pageId, pagePath);

            ISupportService reportService = ModuleService.
                    getService(ISupportService.class);
            reportService.LaunchGeneralDialog(context, codeId, key, sceneAdPath);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
