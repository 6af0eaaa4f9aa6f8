/*
 * A frame that the app's web views build on, holding the listener that QuanWebView fills with a
 * WebViewCallbackAdapter when it is built.
 */
package com.lorvaria.cleaner.module.web;

import android.content.Context;
import android.widget.FrameLayout;

/** Base of the app's web views: a frame around the page, with the listener of the page's events. */
public class BaseWebView extends FrameLayout {

    /** Hears the page's events. */
    public interface WebViewListener {
    }

    public WebViewListener webViewListener;

    public BaseWebView(Context context) {
        super(context);
    }
}
