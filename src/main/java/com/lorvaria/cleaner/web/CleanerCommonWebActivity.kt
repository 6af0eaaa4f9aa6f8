package com.lorvaria.cleaner.web

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.corpu.gtsdehyd.R
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.base.view.NewAdTipView
import com.lorvaria.cleaner.ad.VideoAdWorker
import com.xm.ark.adcore.ad.view.CommonErrorView
import com.xm.ark.widget.CommonActionBar
import kotlin.jvm.JvmField
import unnamed.CommonUtils
import unnamed.CommonWebViewRunnable
import unnamed.WebViewHelper
import wendu.dsbridge.DWebView

@Route(path = "/app/CleanerCommonWebActivity")
class CleanerCommonWebActivity : BaseActivity() {

    @Autowired(name = "htmlUrl")
    @JvmField
    var htmlUrl: String = ""

    var fragment: SceneSdkWebFragment? = null

    /** The free video ad the page asks for (WebJsBridge.seeFreeVideo), with its tip over the page. */
    @JvmField
    var videoAdWorker: VideoAdWorker? = null

    @JvmField
    var newAdTipView: NewAdTipView? = null

    /** "Failed, try again" over the page when the video ad fails; its button tries the ad again. */
    @JvmField
    var adView: CommonErrorView? = null

    // What WebViewChromeClient drives on a page with its own web view (progress, title, load timers).
    // This page shows its web view in SceneSdkWebFragment, whose container keeps its own chrome client,
    // so nothing here sets WebViewChromeClient and these stay unset.
    @JvmField var debugMode = false
    @JvmField var logTag = "CleanerCommonWebActivity"
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var titleBar: CommonActionBar? = null
    @JvmField var handler: Handler? = null
    @JvmField var completeTask: Runnable? = null
    @JvmField var timeoutTask: Runnable? = null
    @JvmField var skipNextFinish = false
    @JvmField var pendingLoad = false
    @JvmField var networkError = false
    @JvmField var webTitle: String? = null
    @JvmField var autoTitle = true

    /** The page's content (the fragment's container). */
    @JvmField
    var contentView: View? = null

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
        contentView = findViewById(R.id.rm9w)
        // once attached, the content is laid out again under the transparent bars set above
        contentView?.post(CommonWebViewRunnable(this))
        adView = CommonErrorView(this, null).also {
            it.visibility = View.GONE
            addContentView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        htmlUrl = intent.getStringExtra("htmlUrl").toString()
        "页端链接=${htmlUrl}"


        var tabFragment = supportFragmentManager.findFragmentByTag(SceneSdkWebFragment::class.java.name)
                as? SceneSdkWebFragment ?: SceneSdkWebFragment()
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

    companion object {
        /** The style of the native ads drawn on the page (NativeAdRenderFactoryImpl2). */
        @JvmField
        var adStyleIndex = 0
    }
}
