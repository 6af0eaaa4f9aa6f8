/*
 * Measures single files and whole directory trees in bytes, and turns byte counts into short
 * readable sizes, either as one string or as a number and unit pair. The object exposes the same
 * formatters as static methods for Java callers.
 */
package unnamed

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** 递归计算文件或目录的总大小，出错时返回已累计的值 */
fun getDirectorySize(file: File): Long {
    var size: Long = 0
    try {
        if (file.isDirectory) {
            val f = file.listFiles()
            for (i in f.indices) {
                size = size + if (f[i].isDirectory) {
                    getDirectorySize(f[i])
                } else {
                    f[i].length()
                }
            }
        } else {
            size = file.length()
        }
    } catch (e: Exception) {
        // A nested call catches its own failure and returns what it has summed so far, so the
        // parent loop keeps adding its remaining entries.
        e.printStackTrace()
    }
    return size
}

/** 格式化文件大小 — 自动选择 B/KB/MB/GB/TB 单位 */
fun formatFileSize(size: Long): String {
    val formatter = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
    // Formatting with "#.00" and parsing back rounds to two decimals and drops trailing zeros. For
    // 1536, the value 1536.0 is not below 1024, so 1536/1024 = 1.5 prints "1.5 KB". Zero prints
    // "0.0 B".
    var result = formatter.format(size.toDouble()).toDouble()
    if (result < 1024) {
        return "$result B"
    }
    result = formatter.format(size.toDouble() / 1024).toDouble()
    if (result < 1024) {
        return "$result KB"
    }
    // Rounding happens before each check, so 1048575 bytes becomes 1024.00 KB, fails the test and
    // shows as 1.0 MB; anything from 1024 GB upward falls through to the last line.
    result = formatter.format(size.toDouble() / (1024 * 1024)).toDouble()
    if (result < 1024) {
        return "$result MB"
    }
    result = formatter.format(size.toDouble() / (1024 * 1024 * 1024)).toDouble()
    if (result < 1024) {
        return "$result GB"
    }
    return ">1TB"
}

/** 格式化文件大小（分段版）— 返回 Pair<数值, 单位> */
fun Long.formatFileSizeParts(): Pair<String, String> {
    val size = this
    val formatter = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
    var result = formatter.format(size.toDouble()).toDouble()
    if (result < 1024) {
        return Pair("$result", "B")
    }
    result = formatter.format(size.toDouble() / 1024).toDouble()
    if (result < 1024) {
        return Pair("$result", "KB")
    }
    result = formatter.format(size.toDouble() / (1024 * 1024)).toDouble()
    if (result < 1024) {
        return Pair("$result", "MB")
    }
    result = formatter.format(size.toDouble() / (1024 * 1024 * 1024)).toDouble()
    if (result < 1024) {
        return Pair("$result", "GB")
    }
    return Pair(">1", "TB")
}

object FileSizeUtils {
    @JvmStatic
    fun formatFileSizeParts(size: Long): Pair<String, String> = size.formatFileSizeParts()

    @JvmStatic
    fun formatSize(size: Long): String = size.formatSize()
}
