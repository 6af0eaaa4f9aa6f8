/*
 * Copies images and videos from file paths into the shared gallery and reports the outcome with
 * short toasts. exportImageFiles compresses an image inside ThreadHelper.runOnWorker's block, then
 * saveImage29 writes the first output as JPEG into a new MediaStore image row. saveVideoToAlbum
 * picks a path by SDK level: from Q it fills a MediaStore video row, and before Q it copies the
 * file under external storage and requests a media scan.
 */
package com.velratix.clean_wx.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.file.Files
import java.util.Random

import unnamed.FilePathUtils
import unnamed.ImageCompressor
import unnamed.PathInputSource
import unnamed.StringDecoder
import unnamed.ThreadHelper

object WeChatFileUtil {
    private val TAG = StringDecoder.decode("")
    /**
     * Streams tempFile into the MediaStore item at localUri, then deletes tempFile after closing
     * the stream; saveVideoToAlbumAfterQ passes the caller's own video here, so that source file
     * is removed after the copy.
     */
    private fun copyFileAfterQ(
        context: Context,
        localContentResolver: ContentResolver,
        tempFile: File,
        localUri: Uri,
    ) {
        // Needs both a device at Q or later and a target SDK of Q or later; if either is lower,
        // nothing is written and the file is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            || context.applicationInfo.targetSdkVersion < Build.VERSION_CODES.Q
        ) {
            return
        }
        try {
            val outputStream = localContentResolver.openOutputStream(localUri)
            // A null stream skips the copy and leaves the file in place.
            outputStream?.let {
                Files.copy(tempFile.toPath(), it)
                it.close()
                tempFile.delete()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * inSampleSize 2 makes the decoder halve width and height, so a 4000x3000 image decodes as
     * 2000x1500, a quarter of the pixels.
     */
    private fun getBitmapOption(inSampleSize: Int): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inPurgeable = true
        options.inSampleSize = inSampleSize
        return options
    }

    /**
     * Builds the new video row: the file name fills two entries, the timestamp three, and
     * file.length() the size entry.
     */
    private fun getVideoContentValues(
        context: Context,
        file: File,
        timestamp: Long,
    ): ContentValues {
        val values = ContentValues()
        // The directory entry, DCIM plus a folder named after the package, is added only on Q and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val subFolder = File.separator + context.packageName
            val dirPath = Environment.DIRECTORY_DCIM + subFolder
            values.put(StringDecoder.decode(""), dirPath)

        }


        values.put(StringDecoder.decode(""), file.name)
        values.put(StringDecoder.decode(""), file.name)
        values.put(StringDecoder.decode(""), StringDecoder.decode(""))
        values.put(StringDecoder.decode(""), timestamp)
        values.put(StringDecoder.decode(""), timestamp)
        values.put(StringDecoder.decode(""), timestamp)
        values.put(StringDecoder.decode(""), file.length())
        return values
    }

    @Throws(IOException::class)
    private fun saveImage29(context: Context, path: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val file = File(path)
        if (!file.exists()) {
            return false
        }
        val bitmap = BitmapFactory.decodeFile(path, getBitmapOption(2))
        val url = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues()
        ) ?: return false
        // Declared outside try so finally can close it whether compress returns or throws; the
        // declared IOException reaches exportImageFiles' catch.
        var imageOut: OutputStream? = null
        try {
            imageOut = context.contentResolver.openOutputStream(url)
            // A null bitmap short-circuits to false without writing to the stream.
            return bitmap != null && bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                imageOut
            )
        } finally {
            imageOut?.close()
        }
    }

    /**
     * Inserts a video row, copies the file into it, then updates the row; result stays true unless
     * a step throws, including when insert returns null.
     */
    private fun saveVideoToAlbumAfterQ(
        context: Context, videoFile: String,
    ): Boolean {
        var result = true
        try {
            val localContentResolver = context.contentResolver
            val tempFile = File(videoFile)
            val timestamp = System.currentTimeMillis()
            val localContentValues = getVideoContentValues(context, tempFile, timestamp)
            val localUri =
                localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues)
            if (localUri != null) {
                copyFileAfterQ(context, localContentResolver, tempFile, localUri)
            }
            // Clearing first makes the update send only the single entry set to 0, not the whole
            // row again.
            localContentValues.clear()

            localContentValues.put(StringDecoder.decode(""), 0)
            if (localUri != null) {
                context.contentResolver.update(localUri, localContentValues, null, null)
            }

            context.sendBroadcast(
                Intent(
                    StringDecoder.decode(""),
                    localUri
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }
        return result
    }

    /**
     * Copies the video to the external root plus a decoded segment, the package name and the file
     * name, then asks MediaScannerConnection to index it; returns false if any step throws.
     */
    private fun saveVideoToAlbumBeforeQ(
        context: Context, videoFile: String,
    ): Boolean {
        var inputStream: FileInputStream? = null
        var outputStream: BufferedOutputStream? = null
        return try {
            val rootPicDir = Environment.getExternalStorageDirectory().path + StringDecoder.decode("")
            val fromFile = File(videoFile)
            val toFile = File(rootPicDir, context.packageName + File.separator + fromFile.name)
            // Missing folders are created first, since FileOutputStream throws
            // FileNotFoundException when the parent is absent.
            toFile.parentFile?.mkdirs()
            inputStream = FileInputStream(fromFile)
            outputStream = BufferedOutputStream(FileOutputStream(toFile))
            val b = ByteArray(1024)
            var len: Int
            // Copies in 1024-byte chunks until read returns -1: a 2500-byte file is written as
            // 1024, 1024 and 452 bytes.
            while (inputStream.read(b).also { len = it } > 0) {
                outputStream.write(b, 0, len)
            }
            MediaScannerConnection.scanFile(
                context, arrayOf(toFile.absolutePath), arrayOf(StringDecoder.decode(""))
            ) { path, uri ->
                val message = StringDecoder.decode("") + path + " " + uri
            }
            // Closing the buffered stream flushes its last bytes; a failure here is only printed
            // and true is still returned.
            try {
                inputStream.close()
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            false
        }
    }

    /**
     * 保存一张图片到相册
     *
     * @param context
     * @param fromPath 源文件路径url
     */
    fun exportImageFiles(context: Context, fromPath: String) {
        // An empty path shows a toast and returns before any work is scheduled.
        if (TextUtils.isEmpty(fromPath)) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        // External root, a decoded segment, current millis, a random 0 to 99998, a dot, then
        // FilePathUtils.toLowerCasePath(fromPath); millis 1000 with random 42 gives ...100042. and
        // then that result.
        val targetPath =
            Environment.getExternalStorageDirectory().path + StringDecoder.decode("") + System.currentTimeMillis() + "${Random().nextInt(99999)}." + FilePathUtils.toLowerCasePath(
                fromPath
            )
        //开始压缩图片
        ThreadHelper.runOnWorker {
            try {
                val compressFiles: ArrayList<File>
                // Compresses one source into targetPath with quality set to 5120.
                ImageCompressor.Builder(context).apply {
                    targetDir = targetPath
                    sources.add(PathInputSource(this, fromPath))
                    quality = 1024 * 5
                }.compress().let {
                    // If compress returns another List type, this cast throws and the catch below
                    // shows the failure toast.
                    compressFiles = it as ArrayList<File>
                }
                // Only the first compressed file is saved.
                if (compressFiles.isNotEmpty()) {
                    if (saveImage29(
                            context,
                            compressFiles[0].absolutePath
                        )
                    ) {  //保存图片成功
                        ThreadHelper.cachedExecutor {
                            ToastUtils.showShort(StringDecoder.decode(""))
                        }
                        // Returning here skips the failure toast below.
                        return@runOnWorker
                    }
                }
                // Reached when compression produced no file or saveImage29 returned false.
                ThreadHelper.cachedExecutor {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            } catch (e: Exception) {
                // Any exception, including IOException from saveImage29, leads to this same
                // failure toast.
                ThreadHelper.cachedExecutor {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        }
    }

    /**
     * Copies on the calling thread and picks the path by device SDK alone; each outcome's toast
     * goes through a block given to ThreadHelper.cachedExecutor.
     */
    fun saveVideoToAlbum(context: Context, videoFile: String) {
        // the decoded value is not used
        StringDecoder.decode("")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (saveVideoToAlbumBeforeQ(context, videoFile)) {
                ThreadHelper.cachedExecutor {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            } else {
                ThreadHelper.cachedExecutor {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        } else {
            if (saveVideoToAlbumAfterQ(context, videoFile)) {
                ThreadHelper.cachedExecutor {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            } else {
                ThreadHelper.cachedExecutor {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        }


    }

}
