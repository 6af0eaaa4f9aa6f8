/*
 * Turns Unix timestamps into text: getTime puts the time since a moment given in seconds into one
 * of six age buckets, and timeOfLongToStr formats a moment given in milliseconds with a fixed date
 * pattern.
 */
package com.velratix.clean_wx.utils

import java.text.SimpleDateFormat
import java.util.Date

import unnamed.StringDecoder

object WxDateUtil {
    /**
     * The argument is in epoch seconds. Example: 200000 seconds ago gives days = 2, the
     * under-a-week bucket. Anything under 86400 seconds gets one label, and a future time returns
     * early.
     */
    fun getTime(time: Long): String {
        // 转换为秒数
        val i = System.currentTimeMillis() / 1000 - time
        if (i < 0) return StringDecoder.decode("")
        val sb = StringBuffer()
        if (i >= 86400) {
            // The cut-offs are under 7, 7–27, 28–87, 88–179 and 180 or more whole days.
            val days = (i / 86400).toInt()
            if (days < 7) {
                sb.append(StringDecoder.decode(""))
            } else if (days < 28) {
                sb.append(StringDecoder.decode(""))
            } else if (days < 88) {
                sb.append(StringDecoder.decode(""))
            } else if (days < 180) {
                sb.append(StringDecoder.decode(""))
            } else {
                sb.append(StringDecoder.decode(""))
            }
        } else {
            sb.append(StringDecoder.decode(""))
        }
        return sb.toString()
    }

    /**
     * The argument is in epoch milliseconds, because Date takes milliseconds rather than the
     * seconds getTime uses.
     */
    fun timeOfLongToStr(time: Long): String {
        val formatter = SimpleDateFormat(StringDecoder.decode(""))
        val date = Date(time)
        return formatter.format(date)
    }
}
