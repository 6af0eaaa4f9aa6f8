/*
 * Scans and deletes the files kept in the MicroMsg folders on external storage, grouped by
 * category. Each category is a set of folder names. filesOf walks each existing root, collects
 * every file under any folder whose name matches, drops duplicate paths and sorts the files newest
 * first. startScan and loadCategoryFiles each do that work on a new thread. startScan posts its
 * results to the main thread, while loadCategoryFiles calls back on the worker thread.
 */
package unnamed

import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import kotlin.concurrent.thread

/**
 * 微信垃圾扫描：在外部存储的微信目录下按类型（缓存、图片、视频、文件、其他）统计文件与大小，
 * 编号 -1 为可放心清理的缓存类汇总。
 */
object JunkCleaner {

    interface ScanListener {
        fun onCategoryInfoList(list: MutableList<CleanCategoryInfo>)
        fun onCategoryInfoUpdate(category: CleanCategoryInfo)
        fun totalSize(size: Long)
    }

    /**
     * ID_SAFE is not a key of FOLDERS. filesOf maps it to the cache folder names, so it covers the
     * same files as ID_CACHE.
     */
    const val ID_SAFE = -1
    const val ID_CACHE = 1
    const val ID_IMAGE = 2
    const val ID_VIDEO = 3
    const val ID_FILE = 4
    const val ID_OTHER = 5

    /** 每类对应的微信子目录名 */
    private val FOLDERS = linkedMapOf(
        ID_CACHE to ("网络缓存" to setOf("cache", "CDNTemp", "sns", "Cache", "temp")),
        ID_IMAGE to ("图片" to setOf("image2", "image", "WeiXin")),
        ID_VIDEO to ("视频" to setOf("video")),
        ID_FILE to ("文件" to setOf("Download", "attachment")),
        ID_OTHER to ("其他数据" to setOf("voice2", "emoji", "favorite"))
    )

    private val handler = Handler(Looper.getMainLooper())

    /** 微信在外部存储中的根目录 */
    @JvmStatic
    fun wechatRoots(): List<File> {
        val sd = Environment.getExternalStorageDirectory()
        // Only roots that exist as directories are kept. When neither exists, every scan finds
        // nothing.
        return listOf(File(sd, "Android/data/com.tencent.mm/MicroMsg"), File(sd, "tencent/MicroMsg")).filter { it.isDirectory }
    }

    /** 某类的文件，新的在前 */
    @JvmStatic
    fun filesOf(categoryId: Int): List<CleanFile> {
        // An id that is neither ID_SAFE nor a FOLDERS key returns an empty list without touching
        // the disk.
        val names = if (categoryId == ID_SAFE) FOLDERS.getValue(ID_CACHE).second else FOLDERS[categoryId]?.second ?: return emptyList()
        // Folder names match exactly and case-sensitively anywhere under a root, so a matching
        // folder nested inside another matching folder is walked twice. distinctBy on the absolute
        // path keeps each file once. Times are lastModified divided by 1000, so 5500 ms becomes 5
        // seconds.
        return wechatRoots().flatMap { root ->
            root.walkTopDown().filter { it.isDirectory && it.name in names }.flatMap { dir -> dir.walkTopDown().filter { it.isFile } }
        }.distinctBy { it.absolutePath }
            .map { CleanFile(it.absolutePath, it.length(), it.lastModified() / 1000) }
            .sortedByDescending { it.time }
    }

    /** 扫描全部分类，结果在主线程回调 */
    @JvmStatic
    fun startScan(listener: ScanListener) {
        thread {
            // Each category calls filesOf on its own, so the folder trees are walked once per
            // category.
            val list = FOLDERS.map { (id, v) -> CleanCategoryInfo(id, v.first, filesOf(id).sumOf { it.fileSize }) }.toMutableList()
            val safe = CleanCategoryInfo(ID_SAFE, "放心清理", 0L)
            // Only the cache category feeds the safe entry, so its size equals the cache size. For
            // example, 30 MB of cache gives a safe size of 30 MB.
            list.filter { it.id == ID_CACHE }.forEach { safe.subList.add(CleanCategoryInfo(it.id, it.title, it.size)) }
            safe.size = safe.subList.sumOf { it.size }
            // Callbacks run on the main looper in this order: each category's update, the safe
            // entry's update, the total, then the list. The total adds up the five categories and
            // leaves out the safe entry, which would otherwise count the cache twice.
            handler.post {
                for (category in list) listener.onCategoryInfoUpdate(category)
                listener.onCategoryInfoUpdate(safe)
                listener.totalSize(list.sumOf { it.size })
                listener.onCategoryInfoList(list)
            }
        }
    }

    /** 某类下的文件（一组），在子线程回调 */
    @JvmStatic
    fun loadCategoryFiles(categoryId: Int, callback: (List<CleanFileGroup>?) -> Unit) {
        thread {
            val files = filesOf(categoryId)
            // An empty category gives null instead of an empty list. Otherwise the files come back
            // as a single group titled with the category name. That title is empty for ID_SAFE
            // because it is not a FOLDERS key.
            callback(if (files.isEmpty()) null else listOf(CleanFileGroup(FOLDERS[categoryId]?.first ?: "", files)))
        }
    }

    @JvmStatic
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        // A missing path returns false. A folder is removed together with everything in it, and if
        // any part of it cannot be deleted the result is false.
        return file.exists() && file.deleteRecursively()
    }
}
