/*
 * Sends a named event, with optional JSON properties, through the shared SensorsDataAPI instance.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 打点
 */

fun track2(eventName: String, properties: JSONObject?) {
    SensorsDataAPI.sharedInstance().track(eventName, properties)
}
