/*
 * Date helpers that format millisecond timestamps with SimpleDateFormat in Locale.US. If
 * formatting throws, they return false or an empty string instead of propagating the error.
 */
@file:JvmName("DateUtils")

package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间戳
 * @param time1
 * @param time2
 */
fun isSameDay(time1: Long, time2: Long): Boolean {
    var result = false
    try {
        val date1 = formatDate(time1, "yyyy-MM-dd")
        val date2 = formatDate(time2, "yyyy-MM-dd")
        // Two timestamps count as the same day when their yyyy-MM-dd strings match in the default
        // time zone. An empty string from a failed format never matches.
        if (date1.isNotEmpty() && date2.isNotEmpty() && date1 == date2) {
            result = true
        }
    } catch (ignored: Exception) {

    }
    return result
}

fun formatDate(millis: Long, type: String): String {
    var result = ""
    try {
        // An invalid pattern throws here, and the function then returns the empty initial value.
        val formatter = SimpleDateFormat(type, Locale.US)
        result = formatter.format(Date(millis))
    } catch (ignored: Exception) {
    }
    return result
}
