package com.lorvaria.cleaner.web

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.corpu.gtsdehyd.R
import com.lorvaria.base.base.activity.BaseActivity
import kotlin.jvm.JvmField
import unnamed.CommonUtils
import unnamed.WebViewHelper
import wendu.dsbridge.DWebView

@Route(path = "/app/CleanerCommonWebActivity")
class CleanerCommonWebActivity : BaseActivity() {

    @Autowired(name = "htmlUrl")
    @JvmField
    var htmlUrl: String = ""

    var fragment: SceneSdkWebFragment? = null

    override fun finish() {
        // the result has to be set before finishing, otherwise it is not delivered
        setResult(898)
        super.finish()
    }

    override fun onBackPressed() {
        if (fragment != null && CustomWebInterface.takeOverBackPressed) {
            WebViewHelper.loadJavascript(fragment!!.sdkWebView.webView as DWebView, "javascript:onBackPressed()")
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.lz)
        htmlUrl = intent.getStringExtra("htmlUrl").toString()
        "页端链接=${htmlUrl}"


        var tabFragment = SceneSdkWebFragment()
        Bundle().apply {
            putString("key_tab_url", htmlUrl)
            tabFragment.arguments = this
            this@CleanerCommonWebActivity.fragment = tabFragment
        }

        if (!tabFragment.isAdded) {
            val fragmentTag = SceneSdkWebFragment::class.java.name
            supportFragmentManager.beginTransaction()
                    .add(R.id.rm9w, tabFragment,fragmentTag)
                    .commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        CommonUtils.setFullScreenImmersive(this)
    }

}
