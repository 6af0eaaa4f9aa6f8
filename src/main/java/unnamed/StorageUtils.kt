/*
 * Formats byte counts using binary unit thresholds, and computes how full external storage is as a
 * whole percentage, logging total and free sizes along the way.
 */
package unnamed

import android.os.Environment
import android.os.StatFs

import com.lorvaria.base.utils.LogUtils

import java.text.DecimalFormat

object StorageUtils {


    /**
     * 格式化文件大小
     */
    fun formatFileSize(size: Long): String? =
        StringBuffer().apply {
            val df = DecimalFormat(StringDecoder.decode(""))
            // Branches are checked largest first, so 1536 bytes lands in the 1024 branch, where
            // 1536 / 1024.0 = 1.5 before decimal formatting.
            when {
                size >= 1073741824 -> {//1024 * 1024 * 1024
                    append(df.format(size / (1073741824.0))).append(StringDecoder.decode(""))
                }
                size >= 1048576 -> { //1024 * 1024
                    append(df.format(size / (1048576.0))).append(StringDecoder.decode(""))
                }
                size >= 1024 -> {
                    append(df.format(size / (1024.0))).append(StringDecoder.decode(""))
                }
                size < 1024 -> {
                    when {
                        // Zero and negative sizes get a fixed text instead of a number.
                        size <= 0 -> {
                            append(StringDecoder.decode(""))
                        }
                        else -> {
                            append(size).append(StringDecoder.decode(""));
                        }
                    }
                }
            }
        }.toString()


    /**
     * 获取已使用空间占用比
     */
    fun getUsedStoragePercent(): Int {
        var used = 0;
        try {
            val statFs = StatFs(Environment.getExternalStorageDirectory().path)
            val blockSize = statFs.blockSizeLong
            val total = statFs.totalBytes
            // Counts all free blocks, not only those available to apps.
            val free = statFs.freeBlocksLong * blockSize
            LogUtils.log(StringBuilder().append(StringDecoder.decode("")).append(formatFileSize(total)).toString());
            LogUtils.log(StringBuilder().append(StringDecoder.decode("")).append(formatFileSize(free)).toString())
            // For example, 64 GiB total with 16 GiB free gives 48 / 64 * 100 = 75, and any
            // fraction is truncated.
            used = ((total - free) * 1.0f / total * 100).toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Returns 0 when anything in the try block throws.
        return used
    }

}
