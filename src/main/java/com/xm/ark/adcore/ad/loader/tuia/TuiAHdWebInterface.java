/*
 * Exposes two methods to JavaScript running in a WebView: close hands off to the hosting container
 * when there is one, and reward raises the static callback flag on RewardVideoAdLoader.
 */
package com.xm.ark.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

import unnamed.RewardVideoAdLoader;
import unnamed.StringDecoder;

@Keep
public class TuiAHdWebInterface extends BaseWebInterface {
    public final static String NAME_INTERFACE = StringDecoder.decode("");

    public TuiAHdWebInterface(Context context, WebView webView,
            IBaseWebViewContainer container) {
        super(context, webView, container);
    }

    @JavascriptInterface
    public void close() {
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
        StringDecoder.decode("");
    }

    @JavascriptInterface
    public void reward(String trackParams) {
        // trackParams is not read; each call only sets the shared flag to true, and nothing here
        // sets it back.
        RewardVideoAdLoader.sCallbackFlag = true;
        StringDecoder.decode("");
    }


}
