package com.lorvaria.base.web

import android.net.Uri
import android.webkit.ValueCallback

import com.xm.ark.adcore.web.CommonWebViewActivity

/**
 * 在线客服webView
 */
class OnlineCustomerServiceWebViewActivity : CommonWebViewActivity() {

    override fun oo0o000O(filePathCallback: ValueCallback<Array<Uri?>?>?) {
        super.oo0o000O(filePathCallback)
        oOO0O0OO()
    }

}
