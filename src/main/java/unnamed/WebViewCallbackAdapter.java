/*
 * Implements BaseWebView.WebViewListener and keeps the QuanWebView given at construction; it
 * declares no overrides.
 */
package unnamed;

import com.lorvaria.cleaner.module.web.BaseWebView;
import com.lorvaria.cleaner.module.web.QuanWebView;

public class WebViewCallbackAdapter implements BaseWebView.WebViewListener {

    public final QuanWebView webView;

    public WebViewCallbackAdapter(QuanWebView webView){
        this.webView = webView;
    }

}
