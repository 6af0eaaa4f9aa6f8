/*
 * Sorts files into six types by suffix and walks external storage to find them. allFiles always
 * enters the start directory and skips any deeper directory whose name starts with a dot, though
 * dot-files themselves are kept. scan keeps files of a known type, or of one given type, and turns
 * them into ZFileBean. sort, recent and analysis build on scan, and each call walks the disk
 * again, as nothing is cached.
 */
package com.noah.filemanager.util

import android.os.Environment
import com.noah.filemanager.bean.SortType
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.ZFileUtil
import unnamed.FileBean
import unnamed.FileFormatter
import java.io.File

/** 按类型扫描外部存储中的文件：图片、视频、音频、文档、安装包、压缩包 */
object DocumentScanner {

    const val TYPE_IMAGE = "图片"
    const val TYPE_VIDEO = "视频"
    const val TYPE_AUDIO = "音频"
    const val TYPE_DOC = "文档"
    const val TYPE_APK = "安装包"
    const val TYPE_ZIP = "压缩包"

    /** LiveDataBus 事件：列表中删除了文件，值为文件类型 */
    const val EVENT_FILES_DELETED = "files_deleted"

    @JvmField
    val TYPES = arrayOf(TYPE_IMAGE, TYPE_VIDEO, TYPE_AUDIO, TYPE_DOC, TYPE_APK, TYPE_ZIP)

    /**
     * No suffix appears in two sets, so each suffix maps to at most one type.
     */
    private val SUFFIXES = mapOf(
        TYPE_IMAGE to setOf("jpg", "jpeg", "png", "gif", "webp", "bmp"),
        TYPE_VIDEO to setOf("mp4", "3gp", "mkv", "avi", "mov", "flv"),
        TYPE_AUDIO to setOf("mp3", "aac", "flac", "m4a", "wav", "amr", "ogg"),
        TYPE_DOC to setOf("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "json", "xml"),
        TYPE_APK to setOf("apk"),
        TYPE_ZIP to setOf("zip", "rar", "7z", "tar", "gz")
    )

    @JvmStatic
    fun rootPath(): String = Environment.getExternalStorageDirectory().absolutePath

    /** 文件所属类型，不属于任何类型时为 null */
    @JvmStatic
    fun typeOf(path: String): String? {
        val suffix = ZFileUtil.getFileType(path)
        // For example, a.mp4 has the suffix mp4, which is only in the video set, so the result is
        // TYPE_VIDEO; a suffix in no set gives null.
        return SUFFIXES.entries.firstOrNull { suffix in it.value }?.key
    }

    /** 目录下（含子目录，跳过隐藏目录）的全部文件 */
    @JvmStatic
    fun allFiles(dir: String = rootPath()): List<File> =
        File(dir).walkTopDown().onEnter { it.path == dir || !it.name.startsWith(".") }.filter { it.isFile }.toList()

    /** 某类型的文件；type 为空时为全部有类型的文件 */
    @JvmStatic
    fun scan(type: String?, dir: String? = null): List<ZFileBean> =
        allFiles(if (dir.isNullOrEmpty()) rootPath() else dir)
            .filter { val t = typeOf(it.name); t != null && (type.isNullOrEmpty() || t == type) }
            .map { toBean(it) }

    /**
     * Size is kept as formatted text plus raw bytes in originaSize. Date is kept as formatted time
     * plus lastModified in milliseconds as a string, which sort parses back. A file with no parent
     * gets an empty folderName and fullPath.
     */
    @JvmStatic
    fun toBean(file: File) = ZFileBean(
        file.name, file.isFile, file.path, FileFormatter.formatTime(file.lastModified()) ?: "",
        file.lastModified().toString(), FileFormatter.formatSize(file.length()), file.length(), file.parent,
        folderName = file.parentFile?.name ?: "", fullPath = file.parent ?: ""
    )

    /** 排序：名称升序，大小、日期从大到小 */
    @JvmStatic
    fun sort(list: List<ZFileBean>, type: SortType?): List<ZFileBean> = when (type) {
        // Each branch returns a new list; Name compares lowercased names, so Apple sorts before
        // banana.
        SortType.Name -> list.sortedBy { it.fileName.lowercase() }
        SortType.Size -> list.sortedByDescending { it.originaSize }
        // A null type falls back to date order, and a date string that is not a number counts as 0
        // and sorts last.
        SortType.Date, null -> list.sortedByDescending { it.originalDate.toLongOrNull() ?: 0L }
    }

    /** 最近的文件，新的在前 */
    @JvmStatic
    fun recent(limit: Int = 100): List<ZFileBean> = sort(scan(null), SortType.Date).take(limit)

    /** 最近文件的一项：类型为安装包 "APK"、图片 "image_folder"（按其文件夹打开）或文件后缀 */
    @JvmStatic
    fun recentBean(it: ZFileBean): FileBean {
        val type = when (typeOf(it.filePath)) {
            TYPE_APK -> "APK"
            TYPE_IMAGE -> "image_folder"
            else -> ZFileUtil.getFileType(it.filePath)
        }
        return FileBean(it.fileName, type, it.filePath, it.folderName, it.fullPath, it.size)
    }

    /** 各类型文件的总大小与个数 */
    @JvmStatic
    fun analysis(): Map<String, Pair<Int, Long>> {
        val files = scan(null)
        // Each type filters the full list again, so there are six passes, and a type with no files
        // maps to (0, 0). For example, two png files of 1000 and 500 bytes give TYPE_IMAGE to (2,
        // 1500).
        return TYPES.associateWith { t ->
            val of = files.filter { typeOf(it.fileName) == t }
            of.size to of.sumOf { it.originaSize }
        }
    }

    /** 某类型文件的后缀 */
    @JvmStatic
    fun suffixes(type: String): Array<String> = SUFFIXES[type].orEmpty().toTypedArray()
}
