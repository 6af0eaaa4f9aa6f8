package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Only the gigabyte scale is tried: a value below 1024 is returned with one unit string, and
 * anything larger gets a fixed pair of decrypted strings.
 */
fun Long.gigabytePair(): Pair<String, String> {
    try {
        val df = DecimalFormat(StringDecryptor.decrypt(""), DecimalFormatSymbols(Locale.US))
        // 1024 * 1024 * 1024 is 1073741824 and fits in an Int, so 3221225472 bytes gives 3.0
        // before rounding.
        var orgSizeVal = df.format(toDouble() / (1024 * 1024 * 1024)).toDouble()
        if (orgSizeVal < 1024) {
            return Pair(orgSizeVal.toString(), StringDecryptor.decrypt(""))
        }
        return Pair(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
    } catch (e: Exception) {
        e.printStackTrace()
        return Pair("", "")
    }
}

fun Long.sizePair(): Pair<String, String> {
    try {
        val df = DecimalFormat(StringDecryptor.decrypt(""), DecimalFormatSymbols(Locale.US))
        // For example, 1536 is not below 1024, so the next step gives 1536 / 1024 = 1.5, which is
        // returned with the second unit string.
        var orgSizeVal = df.format(toDouble()).toDouble()
        if (orgSizeVal < 1024) {
            return Pair(orgSizeVal.toString(), StringDecryptor.decrypt(""))
        }
        orgSizeVal = df.format(toDouble() / (1024)).toDouble()
        if (orgSizeVal < 1024) {
            return Pair(orgSizeVal.toString(), StringDecryptor.decrypt(""))
        }
        orgSizeVal = df.format(toDouble() / (1024 * 1024)).toDouble()
        if (orgSizeVal < 1024) {
            return Pair(orgSizeVal.toString(), StringDecryptor.decrypt(""))
        }
        orgSizeVal = df.format(toDouble() / (1024 * 1024 * 1024)).toDouble()
        if (orgSizeVal < 1024) {
            return Pair(orgSizeVal.toString(), StringDecryptor.decrypt(""))
        }
        // Sizes still at 1024 or more after dividing by 1024³ fall through to fixed decrypted
        // strings.
        return Pair(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
    } catch (e: Exception) {
        e.printStackTrace()
        return Pair("", "")
    }
}

/**
 * Uses the same scale steps as sizePair but joins the number and unit into one string.
 */
fun Long.formatSize(): String {
    try {
        val df = DecimalFormat(StringDecryptor.decrypt(""), DecimalFormatSymbols(Locale.US))
        var orgSizeVal = df.format(toDouble()).toDouble()
        if (orgSizeVal < 1024) {
            return "" + orgSizeVal + StringDecryptor.decrypt("")
        }
        orgSizeVal = df.format(toDouble() / (1024)).toDouble()
        if (orgSizeVal < 1024) {
            return "" + orgSizeVal + StringDecryptor.decrypt("")
        }
        orgSizeVal = df.format(toDouble() / (1024 * 1024)).toDouble()
        if (orgSizeVal < 1024) {
            return "" + orgSizeVal + StringDecryptor.decrypt("")
        }
        orgSizeVal = df.format(toDouble() / (1024 * 1024 * 1024)).toDouble()
        if (orgSizeVal < 1024) {
            return "" + orgSizeVal + StringDecryptor.decrypt("")
        }
        return StringDecryptor.decrypt("")
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * Returns the size in gigabytes, rounded by the pattern, or 0.0 if formatting or parsing fails.
 */
fun Long.gigabytes(): Double {
    try {
        val df = DecimalFormat(StringDecryptor.decrypt(""), DecimalFormatSymbols(Locale.US))
        return df.format(toDouble() / (1024 * 1024 * 1024)).toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        return 0.0
    }
}
