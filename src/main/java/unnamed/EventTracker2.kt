/*
 * Logs an analytics event by pairing its varargs into a JSON object and writing it to the debug
 * log. track is a plain alias for trackEvent.
 */
package unnamed

import com.lorvaria.base.utils.LogUtils
import org.json.JSONObject

object EventTracker2 {
    /**
     *
     * 统计事件
     *
     * @param event 事件id
     * @param keyAndValues 按 key、value 依次排列的参数，封装到json里面
     */
    @JvmStatic
    fun trackEvent(event: String, vararg keyAndValues: String) {
        LogUtils.d("埋点trackEvent:",
            "" + event + " ----> " + keyAndValues.joinToString())
        val paramsList: ArrayList<String> = keyAndValues.toCollection(ArrayList()).apply {
            // An odd count gets an empty value for its last key, e.g. (a, 1, b) becomes {a:1,
            // b:""}.
            if (keyAndValues.size % 2 != 0) {
                this.add("")
            }
        }
        try {
            // 封装参数成json格式
            val json = JSONObject()
            // Steps by 2, reading the key at i and the value at i+1; the padding above keeps i+1
            // in range.
            for (i in 0..paramsList.size - 1 step 2) {
                json.put(paramsList[i], paramsList[i + 1])
            }
            LogUtils.d("clean_event", event + " ----> " + json.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun track(event: String, vararg keyAndValues: String) = trackEvent(event, *keyAndValues)
}
