/*
 * Helpers for WeChat files. One copies a file into a public Pictures folder and asks the media
 * scanner to index it; the other opens a video in ZFileVideoPlayActivity.
 */
package com.velratix.clean_wx.utils

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import com.zp.z_file.ui.ZFileVideoPlayActivity
import java.io.File

/** 微信文件：导出到相册、播放视频 */
object WxFileUtil {

    /** 复制到 Pictures/微信导出 并通知媒体库，返回是否成功 */
    @JvmStatic
    fun moveFile(context: Context, filePath: String): Boolean = try {
        val source = File(filePath)
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "微信导出").apply { mkdirs() }
        // The source stays where it is, and overwrite true replaces an earlier export with the
        // same name. Any failure, such as a missing source or a folder that could not be created,
        // lands in the catch and returns false.
        val target = source.copyTo(File(dir, source.name), true)
        // Scanning runs asynchronously, so true means the copy finished, not that the gallery
        // already lists the file.
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null, null)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    @JvmStatic
    fun openVideoFile(context: Context, filePath: String) {
        // The path travels under the key "videoFilePath", which the player must read with the same
        // key.
        context.startActivity(Intent(context, ZFileVideoPlayActivity::class.java).putExtra("videoFilePath", filePath))
    }
}
