/*
 * One method runs the permission guide task on the activity's UI thread. The other stores, in a
 * static flag shared by every instance, whether the page wants the back key.
 */
package com.lorvaria.cleaner.web

import android.app.Activity
import android.webkit.JavascriptInterface
import org.json.JSONObject
import unnamed.OpenPermissionGuideTask

/** The app's own JS methods added to the web pages: the permission guide and taking over the back key. */
class CustomWebInterface(@JvmField var mActivity: Activity?) {

    @JavascriptInterface
    fun openPermissionGuide(msg: Any?) {
        // Calls from page scripts arrive off the main thread, so the task is posted to the UI
        // thread; with mActivity null the call does nothing.
        mActivity?.runOnUiThread(OpenPermissionGuideTask(this))
    }

    @JavascriptInterface
    fun takeOverBackPressed(msg: Any?) {
        // msg's text must be a JSON object, or the JSONObject constructor throws; a missing
        // "isTakeOver" key gives false.
        takeOverBackPressed = JSONObject(msg.toString()).optBoolean("isTakeOver")
    }

    companion object {
        /** The page handles the back key itself (CleanerCommonWebActivity calls its onBackPressed()). */
        @JvmField
        var takeOverBackPressed = false
    }
}
