/*
 * Display formats: sizes in binary units with two decimals, and millisecond times as yyyy-MM-dd
 * HH:mm using a new SimpleDateFormat on each call. Seconds become mm:ss with minutes never folded
 * into hours, so 3725 gives "62:05".
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 文件大小、日期、时长的显示格式 */
object FileFormatter {
    @JvmStatic
    fun formatSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        // 1536 gives "1.50KB", 1023 gives "1023B" and 5000000 gives "4.77MB".
        size < 1024 * 1024 -> String.format(Locale.CHINA, "%.2fKB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.CHINA, "%.2fMB", size / 1048576.0)
        else -> String.format(Locale.CHINA, "%.2fGB", size / 1073741824.0)
    }

    /** 毫秒时间 → yyyy-MM-dd HH:mm */
    @JvmStatic
    fun formatTime(time: Long): String? = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))

    @JvmStatic
    fun formatDate(time: Long): String = formatTime(time) ?: ""

    /** 秒 → mm:ss */
    @JvmStatic
    fun format(seconds: Int): String = String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)
}
