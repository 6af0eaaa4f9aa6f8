package unnamed

import android.app.Application
import android.content.Context
import org.json.JSONException
import org.json.JSONObject

// Lines moved out of object CommonUtils (CommonUtils.kt) because they need SchemeRouter, whose
// ServiceRegistry names handlers that do not exist yet. This file stays out of the build; the
// function goes back into CommonUtils once SchemeRouter compiles.
object CommonUtilsAdCore {

@JvmStatic fun openWebView(activity: Context, url: String?, toolBar: Boolean, refresh: Boolean, title: String?, ignoreUrl:Boolean) {
    try {
        val paramsDic = JSONObject()
        // Keys are not matched by parameter name: ignoreUrl maps to takeOverBackPressed, toolBar
        // to isFullScreen, and refresh to showTitle.
        paramsDic.put("takeOverBackPressed", ignoreUrl)
        paramsDic.put("isFullScreen", toolBar)
        paramsDic.put("title", title)
        paramsDic.put("htmlUrl", url)
        paramsDic.put("showTitle", refresh)
        paramsDic.put("withHead", true)

        val rootDic = JSONObject()
        rootDic.put("type", "webview")
        rootDic.put("param", paramsDic)
        val locUrl = rootDic.toString()
        val application: Application? = AdSdkManager.application
        SchemeRouter.route(activity, locUrl)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
}
