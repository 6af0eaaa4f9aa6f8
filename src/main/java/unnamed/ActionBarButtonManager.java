/*
 * Keeps the web page's action-bar state for one context (buttons, web view, menu container and
 * settings popup) and reports taps to the page through JavaScript.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;

/** Holds the page's action-bar buttons and tells the page which one was tapped. */
public class ActionBarButtonManager {
    public final Context context;
    public ActionBarButtonList buttonList;
    public WebView webView;
    public LinearLayout menuContainer;
    public ActionBarSettingPopup popup;

    public ActionBarButtonManager(Context context) {
        this.context = context;
    }

    /**
     * Builds a JavaScript call whose argument is the tapped index as text and runs it in the web
     * view; with no web view attached, the tap is dropped.
     */
    public void onButtonClick(int index) {
        if (webView != null) {
            WebViewHelper.loadJavascript(webView, WebViewHelper.formatJsCall(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(index)));
        }
    }
}
