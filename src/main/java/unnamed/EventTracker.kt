/*
 * Turns analytics calls into key/value pairs for trackEvent, which logs them and builds a
 * JSONObject from the pairs. The public helpers choose the event name and keys. Most of them skip
 * a null or empty value, so a field is only recorded when it was given. Some helpers check or
 * report the top-level configFstProgress and continueConfigFstProgress flags, so their output
 * depends on how those flags are set at call time.
 */
package unnamed

import android.text.TextUtils
import com.lorvaria.base.utils.LogUtils
import org.json.JSONObject

object EventTracker {

    @JvmStatic
    fun trackOpenEntrance(eventName: String?, openEntrance: String?) {
        if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(openEntrance)) {
            // The non-null assertion holds because TextUtils.isEmpty returns true for null, so
            // both arguments were checked above.
            trackEvent(eventName!!, EVENT_OPEN_ENTRANCE, openEntrance)
        }
    }

    @JvmStatic
    fun trackBeforeNative(spaceRam: String?) {
        trackEvent("BeforeNative", "space_ram", spaceRam ?: "")
    }

    /**
     * 首次启动事件
     * PageClick 页面点击，ActivityState 正常启动/第三方调起/退出重新进入，PopupClick 弹窗元素
     */
    @JvmStatic
    fun trackAvailMemory(availMemory: String?) {
        trackEvent("AvailMemory", "avail_memory", availMemory ?: "")
    }

    @JvmStatic
    fun trackFirstStart(pageClick: String?, activityState: String?, popupClick: String?) {
        // Nothing is recorded unless at least one of the two first-start flags is set. After that,
        // each non-empty field becomes its own FirstStart event.
        if (!configFstProgress && !continueConfigFstProgress)
            return
        if (!TextUtils.isEmpty(pageClick))
            trackEvent("FirstStart", "page_click", pageClick ?: "")
        if (!TextUtils.isEmpty(activityState))
            trackEvent("FirstStart", "activity_state", activityState ?: "")
        if (!TextUtils.isEmpty(popupClick))
            trackEvent("FirstStart", "popup_click", popupClick ?: "")
    }

    /**
     * 首页事件
     * PageClick 页面点击，ActivityState 正常启动/第三方调起/退出重新进入，PopupClick 弹窗元素
     */
    @JvmStatic
    fun trackHomePageClick(pageClick: String?, activityState: String?, popupClick: String?) {
        if (!TextUtils.isEmpty(pageClick))
            trackEvent("HomePage", "page_click", pageClick ?: "")
        if (!TextUtils.isEmpty(activityState))
            trackEvent("HomePage", "activity_state", activityState ?: "")
        if (!TextUtils.isEmpty(popupClick))
            trackEvent("HomePage", "popup_click", popupClick ?: "")
    }

    /**
     * 进程加速提示点击事件
     */
    @JvmStatic
    fun trackDeepAccelerate(activityState: String?, pullBack: String?, openEntrance: String?) {
        if (!TextUtils.isEmpty(activityState))
            trackEvent("DeepAccelerate", "activity_state", activityState ?: "")
        if (!TextUtils.isEmpty(pullBack))
            trackEvent("DeepAccelerate", "pull_back", pullBack ?: "")
        if (!TextUtils.isEmpty(openEntrance))
            trackEvent("DeepAccelerate", EVENT_OPEN_ENTRANCE, openEntrance ?: "")
    }

    @JvmStatic
    fun trackActivityResult(eventName: String, activityState: String, activityResult: String, openEntrance: String?) {
        // Unlike the helpers above, this sends all three pairs in one event and skips no empty
        // value; a null openEntrance becomes an empty string.
        trackEvent(
            eventName,
            "activity_state",
            activityState,
            "activity_resule",
            activityResult,
            EVENT_OPEN_ENTRANCE,
            openEntrance ?: ""
        )
    }

    /**
     * 权限集弹窗按钮点击事件
     */
    @JvmStatic
    fun trackPermissionClick(activityState: String?, clickElement: String?) {
        // Values are passed on without an empty check or a null replacement.
        trackEvent(
            "PermissionList", "activity_state",
            activityState, "click_element", clickElement
        )
    }

    /**
     * 支付结果页
     */
    @JvmStatic
    fun trackPayResult(activityState: String?, pageClick: String?) {
        if (!TextUtils.isEmpty(activityState))
            trackEvent("PayResult", "activity_state", activityState ?: "")
        if (!TextUtils.isEmpty(pageClick))
            trackEvent("PayResult", "page_click", pageClick ?: "")
    }

    /**
     * shortcut悬浮球
     */
    @JvmStatic
    fun trackShortcutClick(pageClick: String?) {
        if (TextUtils.isEmpty(pageClick))
            return
        trackEvent("ShortcutPendant", "page_click", pageClick ?: "")
    }

    /**
     * 深度清理
     * ActivityState 正常启动/第三方调起/退出重新进入
     */
    @JvmStatic
    fun trackDeepCleaning(activityState: String, launchSource: String) {
        // is_firststart is 是 when either first-start flag is set, and 否 only when both are false.
        trackEvent(
            "DeepCleaning", "activity_state", activityState, "is_firststart",
            if (!configFstProgress && !continueConfigFstProgress) "否" else "是",
            "launch_source",
            launchSource
        )
    }

    /**
     * 点击开关或添加按钮
     */
    @JvmStatic
    fun trackWidgetClick(activityState: String?, widgetClick: String?) {
        // A pair is recorded only when exactly one argument is non-empty; if both are empty or
        // both are set, nothing is tracked. Example: (null, "add") gives widget_click=add.
        if (TextUtils.isEmpty(activityState) && !TextUtils.isEmpty(widgetClick))
            trackEvent("WidgetSet", "widget_click", widgetClick!!)
        if (!TextUtils.isEmpty(activityState) && TextUtils.isEmpty(widgetClick))
            trackEvent("WidgetSet", "activity_state", activityState!!)
    }

    @JvmStatic
    fun trackWidgetLive(widgetLive: Int) {
        trackEvent("WidgetSet", "widget_live", widgetLive.toString())
    }

    @JvmStatic
    fun trackPenguinCommon(vararg keyAndValues: String?) {
        val list = keyAndValues.toCollection(ArrayList())
        // With an odd count, only the first value is stored, under penguin_common_name. With an
        // even count, values are paired in order, e.g. ("a","1","b","2") gives a=1 and b=2.
        if (list.size % 2 != 0) {
            val params = JSONObject()
            params.put("penguin_common_name", list.get(0))
        } else {
            val params = JSONObject()
            for (i in 0..(list.size - 1) step 2) {
                params.put(list.get(i), list.get(i + 1))
            }
        }
    }

    /**
     * 格式：
     *
     * @param event       事件id，例如“FirstStart”，注意驼峰
     * @param keyAndValues value内可以是变量 例如：key:"is_firststart" value:if(configFstProgress) "是" else "否"
     * key:"activity_state" value:"正常启动"
     */
    @JvmStatic
    fun trackEvent(event: String, vararg keyAndValues: String?) {
        LogUtils.d("埋点trackEvent:", "$event ----> ${keyAndValues.joinToString()}")
        val list = keyAndValues.toCollection(ArrayList())
        // With an odd count the last key has no value, so an empty string is appended:
        // ("k1","v1","k2") becomes k1=v1 and k2="".
        if (list.size % 2 != 0) {
            list.add("")
        }
        // Any exception while filling the JSONObject is swallowed, so it never reaches the caller.
        try {
            val params = JSONObject()
            // Steps over keys at even indexes. After padding the size is even, so i + 1 stays in
            // range, and an empty list gives an empty range.
            for (i in 0..(list.size - 1) step 2) {
                params.put(list.get(i), list.get(i + 1))
            }
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun trackPageView(pageTitle: String, pageSource: String?) {
        // page_source falls back to an empty string, and is_firststart follows the same flag rule
        // as trackDeepCleaning.
        trackEvent("page_view", "page_title", pageTitle, "is_firststart",
            if (!configFstProgress && !continueConfigFstProgress) "否" else "是",
            "page_source", pageSource ?: "")
    }

    private const val EVENT_OPEN_ENTRANCE = "open_entrance"
}
