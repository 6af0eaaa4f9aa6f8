/*
 * Reads the page URL from the arguments and lets the base class set up its web view. It then
 * attaches a WebJsBridge to that view for page scripts. The bridge lives until onDestroy, where it
 * is destroyed before the base teardown.
 */
package com.lorvaria.cleaner.web

import com.xm.ark.adcore.web.SceneSdkWebView
import com.xm.ark.adcore.web.SceneWebFragment
import unnamed.WebJsBridge

/**
 * The SDK's web fragment showing the page handed in as argument "key_tab_url"; the page talks to
 * the app through WebJsBridge, registered on the fragment's web view.
 */
class SceneSdkWebFragment : SceneWebFragment() {

    val sdkWebView: SceneSdkWebView
        get() = webView

    var jsBridge: WebJsBridge? = null

    override fun initData() {
        // Assigned before super.initData() so it is already set when the base setup runs; without
        // the argument it is null.
        url = arguments?.getString("key_tab_url")
        super.initData()
        // With no web view, no bridge is made and jsBridge stays null.
        val container = webView ?: return
        jsBridge = WebJsBridge(activity, container.webView, container)
        container.webView.addJavascriptObject(jsBridge, null)
    }

    override fun onDestroy() {
        jsBridge?.destroy()
        jsBridge = null
        super.onDestroy()
    }

    companion object {
        @JvmField
        var flag = 0
    }
}
