/*
 * Formats byte counts for display and sums the bytes used on disk. The size formatters step
 * through bytes, K, M and G by powers of 1024, one returning a single string and the other a
 * value/unit pair, while getFileSizeUnitG always converts to G. getFolderSize walks a directory
 * tree recursively and adds up file lengths. Every method catches its own exceptions and returns a
 * fallback value instead of throwing.
 */
package com.velratix.clean_wx.utils

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.Pair

import unnamed.StringDecoder

object ZFileOtherUtil {
    /**
     * 转换文件大小，按 1024 进位自动选择单位
     */
    fun getFileSize(fileS: Long): String {
        try {
            val df = DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols(Locale.US))
            val size = fileS.toDouble()
            // Each step rounds with the pattern and parses the result back, so the comparison uses
            // the displayed value. Example: 1536 bytes fails the byte check and is tested next as
            // about 1.5 in K.
            val b = df.format(size).toDouble()
            if (b < 1024.0) {
                return b.toString() + StringDecoder.decode("")
            }
            val k = df.format(size / 1024).toDouble()
            if (k < 1024.0) {
                return k.toString() + StringDecoder.decode("")
            }
            val m = df.format(size / 1048576).toDouble()
            if (m < 1024.0) {
                return m.toString() + StringDecoder.decode("")
            }
            val g = df.format(size / 1073741824).toDouble()
            if (g < 1024.0) {
                return g.toString() + StringDecoder.decode("")
            }
            // This branch is reached only when the rounded value is still 1024 or more in G.
            return StringDecoder.decode("")
        } catch (e: Exception) {
            e.printStackTrace()
            // A formatting or parsing failure gives an empty string rather than an exception.
            return ""
        }
    }

    /**
     * 转换文件大小
     * 转换单位 为G
     * 返回转换后的值
     */
    fun getFileSizeUnitG(fileS: Long): Double {
        var fileSizeString = 0.0
        try {
            val df = DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols(Locale.US))
            // This divides by 1024 three times, the same as dividing by 1073741824.
            val fG = fileS.toDouble() / 1024.0 / 1024.0 / 1024.0
            val size = df.format(fG).toDouble()
            fileSizeString = size
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The result stays 0.0 if formatting or parsing throws.
        return fileSizeString
    }

    /**
     * 转换文件大小，按 1024 进位自动选择单位，返回数值与单位
     */
    fun getFileSizeWithPair(fileS: Long): Pair<String, String> {
        try {
            val df = DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols(Locale.US))
            val size = fileS.toDouble()
            val b = df.format(size).toDouble()
            if (b < 1024.0) {
                return b.toString() to StringDecoder.decode("")
            }
            val k = df.format(size / 1024).toDouble()
            if (k < 1024.0) {
                return k.toString() to StringDecoder.decode("")
            }
            val m = df.format(size / 1048576).toDouble()
            if (m < 1024.0) {
                return m.toString() to StringDecoder.decode("")
            }
            val g = df.format(size / 1073741824).toDouble()
            if (g < 1024.0) {
                return g.toString() to StringDecoder.decode("")
            }
            return StringDecoder.decode("") to StringDecoder.decode("")
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure gives two empty strings, not a single empty value.
            return "" to ""
        }
    }

    /**
     * Subdirectories are handled by recursion, and a plain file returns its own length. If the
     * listing throws, the exception is caught here and the total added up so far is returned.
     */
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            if (file.isDirectory) {
                file.listFiles().forEach {
                    size += if (it.isDirectory) {
                        getFolderSize(it)
                    } else {
                        it.length()
                    }
                }
            } else {
                size = file.length()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }
}
