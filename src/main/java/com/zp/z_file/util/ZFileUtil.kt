/*
 * File helpers for the file browser: extension and path helpers; copy, move and extract, which run
 * off the main thread behind a loading dialog; and delete, rename and open by type. copyFile,
 * moveFile and extractFile all go through callFileByType, which shows the dialog and starts a
 * thread that runs the work class below. That class calls doFileWork and then, on the UI thread,
 * dismisses the dialog, shows a result toast and calls the block. doFileWork can also be called
 * directly on any thread.
 */
package com.zp.z_file.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.zp.z_file.ui.ZFilePicActivity
import com.zp.z_file.ui.ZFileVideoPlayActivity
import com.zp.z_file.ui.dialog.ZFileAudioPlayDialog
import com.zp.z_file.ui.dialog.ZFileLoadingDialog
import unnamed.FileManagerHelper
import java.io.File
import java.util.zip.ZipFile
import kotlin.concurrent.thread

/** 文件操作：复制、移动、解压、删除、重命名、打开 */
object ZFileUtil {

    /**
     * These are operation codes for doFileWork; any value other than COPY or MOVE is treated as
     * extraction.
     */
    const val COPY = 8193
    const val MOVE = 8194
    const val ZIP = 8195

    @JvmStatic
    fun getSDPath(): String = Environment.getExternalStorageDirectory().absolutePath

    /** 文件后缀，小写 */
    @JvmStatic
    fun getFileType(path: String): String = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()

    /** 复制文件到目标文件夹 */
    @JvmStatic
    fun copyFile(sourceFile: String, targetFile: String, context: Context, block: (Boolean) -> Unit) =
        callFileByType(COPY, sourceFile, targetFile, context, "复制", block)

    /**
     * Moves the source into the target folder under its own name; see doFileWork for the order of
     * rename, then copy.
     */
    @JvmStatic
    fun moveFile(sourceFile: String, targetFile: String, context: Context, block: (Boolean) -> Unit) =
        callFileByType(MOVE, sourceFile, targetFile, context, "移动", block)

    @JvmStatic
    fun extractFile(sourceFile: String, targetFile: String, context: Context, block: (Boolean) -> Unit) =
        callFileByType(ZIP, sourceFile, targetFile, context, "解压", block)

    /**
     * The context must be an Activity, or the cast throws before any dialog appears. The dialog
     * ignores outside touches, so it stays until the work ends.
     */
    private fun callFileByType(type: Int, source: String, target: String, context: Context, title: String, block: (Boolean) -> Unit) {
        val activity = context as Activity
        val loading = ZFileLoadingDialog(activity, title + "中...")
        loading.setCanceledOnTouchOutside(false)
        loading.show()
        // The new thread runs the file work off the main thread, and the work object keeps the
        // activity so it can get back to the UI thread.
        thread(block = `ZFileUtil$callFileByType$1`(type, source, target, context, activity, loading, title, block))
    }

    /** 在当前线程执行一次复制 / 移动 / 解压，返回是否成功 */
    @JvmStatic
    fun doFileWork(type: Int, sourcePath: String, targetDir: String): Boolean = try {
        // Any exception, including one from the zip reader, is caught below, its stack trace is
        // printed and the result is false.
        val source = File(sourcePath)
        // The target folder is created first, together with its parents. The result of mkdirs is
        // ignored, so a failure only shows up later, in the copy.
        val dir = File(targetDir).apply { mkdirs() }
        when (type) {
            // Copying a file onto itself, when the target folder is already its parent, returns
            // false and leaves the file alone; otherwise an existing copy is overwritten.
            COPY -> File(dir, source.name).let { it.canonicalPath != source.canonicalPath && source.copyRecursively(it, true) }
            MOVE -> {
                val dest = File(dir, source.name)
                // renameTo is tried first. If it fails, for example across storage volumes, the
                // tree is copied with overwrite and only then is the source deleted, so a failed
                // copy leaves the source in place.
                source.renameTo(dest) || (source.copyRecursively(dest, true) && source.deleteRecursively())
            }
            else -> {
                ZipFile(source).use { zip ->
                    for (entry in zip.entries()) {
                        val out = File(dir, entry.name)
                        // Entries whose path resolves outside the target folder, such as
                        // "../a.txt", are skipped without notice, and the result is still true.
                        if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) continue
                        if (entry.isDirectory) out.mkdirs() else {
                            // The parent folders are made because an archive may list a file
                            // before its directory entry, or without one.
                            out.parentFile?.mkdirs()
                            zip.getInputStream(entry).use { i -> out.outputStream().use { i.copyTo(it) } }
                        }
                    }
                }
                true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace(); false
    }

    /** 删除文件或文件夹 */
    @JvmStatic
    fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        // A missing path returns false instead of counting as deleted.
        return file.exists() && file.deleteRecursively()
    }

    /** 重命名（保留扩展名），返回新路径，失败为 null */
    @JvmStatic
    fun renameFile(filePath: String, newName: String): String? {
        val file = File(filePath)
        // Only files keep an extension, in the lowercase form that getFileType gives. Renaming
        // "/d/Photo.JPG" to "x" yields "/d/x.jpg", while a folder "/d/a.b" renamed to "x" yields
        // "/d/x".
        val type = if (file.isFile) getFileType(filePath) else ""
        val dest = File(file.parentFile, if (type.isEmpty()) newName else "$newName.$type")
        // An empty name or an existing target returns null before the file is touched, so nothing
        // is overwritten.
        if (newName.isEmpty() || dest.exists()) return null
        return if (file.renameTo(dest)) dest.path else null
    }

    /** 按类型打开文件：图片、视频、音频在本库预览，其余交给系统 */
    @JvmStatic
    fun openFile(filePath: String, view: View) {
        val context = view.context
        // The match is on the lowercase extension, so "A.MP4" opens in the video player.
        when (getFileType(filePath)) {
            "jpg", "png", "jpeg", "gif", "webp" ->
                context.startActivity(Intent(context, ZFilePicActivity::class.java).putExtra("picFilePath", filePath))
            "mp4", "3gp" ->
                context.startActivity(Intent(context, ZFileVideoPlayActivity::class.java).putExtra("videoFilePath", filePath))
            "mp3", "aac", "flac", "m4a", "wav", "amr" -> {
                // Audio needs an AppCompatActivity for its fragment manager; with any other
                // context nothing happens.
                val activity = context as? AppCompatActivity ?: return
                val dialog = ZFileAudioPlayDialog()
                dialog.arguments = android.os.Bundle().apply { putString("filePath", filePath) }
                dialog.show(activity.supportFragmentManager, "ZFileAudioPlayDialog")
            }
            else -> openByOther(context, filePath)
        }
    }

    private fun openByOther(context: Context, filePath: String) {
        val type = when (getFileType(filePath)) {
            "txt", "json", "xml" -> "text/plain"
            "pdf" -> "application/pdf"
            "doc", "docx" -> "application/msword"
            "xls", "xlsx" -> "application/vnd.ms-excel"
            "ppt", "pptx" -> "application/vnd.ms-powerpoint"
            "zip" -> "application/x-zip-compressed"
            "apk" -> "application/vnd.android.package-archive"
            else -> "*/*"
        }
        try {
            val authority = FileManagerHelper.Holder.instance.configuration.authority
            // An empty authority gives a plain file Uri. Otherwise FileProvider is used, which
            // throws for a file outside its configured paths, and that lands in the catch.
            val uri = if (authority.isEmpty()) Uri.fromFile(File(filePath))
            else FileProvider.getUriForFile(context, authority, File(filePath))
            // NEW_TASK lets a context that is not an activity start it, and the read grant lets
            // the receiving app open a content Uri.
            context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: Exception) {
            e.printStackTrace()
            // This is also reached when no app handles the intent, because startActivity then
            // throws.
            Toast.makeText(context, "文件类型可能不匹配或找不到打开该文件类型的程序，打开失败", Toast.LENGTH_SHORT).show()
        }
    }
}

/** 子线程中执行复制 / 移动 / 解压，完成后回到主线程关闭加载框并回调 */
class `ZFileUtil$callFileByType$1`(
    private val type: Int,
    private val sourceFile: String,
    private val targetFile: String,
    private val context: Context,
    private val activity: Activity,
    private val loading: ZFileLoadingDialog,
    private val title: String,
    private val block: (Boolean) -> Unit
) : () -> Unit {
    /**
     * Runs on the worker thread. The file work finishes before anything is posted, so the callback
     * sees the final result.
     */
    override fun invoke() {
        val success = ZFileUtil.doFileWork(type, sourceFile, targetFile)
        activity.runOnUiThread {
            loading.dismiss()
            // The toast joins the operation title with the word for success or for failure.
            Toast.makeText(context, title + if (success) "成功" else "失败", Toast.LENGTH_SHORT).show()
            block(success)
        }
    }
}
