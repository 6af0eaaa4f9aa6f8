package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Date labels and figures of the auto clean / boost result chart. */
object CommonHelper {

    /** Adds the day of [millis] to [dates] and hands back the current time for the next day's label. */
    @JvmStatic
    fun addFormattedDate(pattern: String, millis: Long, dates: MutableList<String>): Long {
        // The label uses millis, but the return value is always the current time, whatever millis
        // is.
        dates.add(millis.dateFormat(pattern))
        return System.currentTimeMillis()
    }

    @JvmStatic
    fun roundTwoDecimals(value: Double): Double = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
}

/**
 * Extension form of DateFormatter.format with the receiver as the time in milliseconds.
 */
fun Long.dateFormat(pattern: String): String = DateFormatter.format(this, pattern)
