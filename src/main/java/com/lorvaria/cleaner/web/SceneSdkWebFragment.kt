package com.lorvaria.cleaner.web

import com.xm.ark.adcore.web.SceneSdkWebView
import com.xm.ark.adcore.web.SceneWebFragment

/** The SDK's web fragment showing the page handed in as argument "key_tab_url". */
class SceneSdkWebFragment : SceneWebFragment() {

    val sdkWebView: SceneSdkWebView
        get() = webView

    override fun initData() {
        url = arguments?.getString("key_tab_url")
        super.initData()
    }

    companion object {
        @JvmField
        var flag = 0
    }
}
