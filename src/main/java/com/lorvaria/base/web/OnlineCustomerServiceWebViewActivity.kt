/*
 * Customer-service web page activity that, on a file-chooser request, runs the base handling and
 * then openFileChooser.
 */
package com.lorvaria.base.web

import android.net.Uri
import android.webkit.ValueCallback

import com.xm.ark.adcore.web.CommonWebViewActivity

/**
 * 在线客服webView
 */
class OnlineCustomerServiceWebViewActivity : CommonWebViewActivity() {

    override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri?>?>?) {
        super.onShowFileChooser(filePathCallback)
        openFileChooser()
    }

}
