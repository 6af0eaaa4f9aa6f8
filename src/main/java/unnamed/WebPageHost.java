/*
 * The bridge reaches the page's container only through this type, so a host must answer the
 * inherited container calls as well as these three.
 */
package unnamed;

import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONObject;

/**
 * The container of a web page that WebJsBridge drives: the SDK container's controls, plus the
 * statistics switch, the covered title bar and where the web view sits on the screen.
 */
public interface WebPageHost extends IBaseWebViewContainer {
    void enableUploadAdSdkStatistic(boolean enable);

    void updateCoveredTitleBar(JSONObject data);

    int[] getWebViewLocationOnScreen();
}
