/*
 * Pages through the scanner's non-screenshot images whose date starts with day and works out a
 * keep-best set: among pictures sharing the first ten characters of date, the one with the largest
 * originaSize is kept. loadPage rescans only for page 0 and otherwise slices the cached list.
 * deleteSelected removes everything outside the kept set, then rescans and reposts the first page.
 * All of this work runs on new threads and reaches the UI through postValue.
 */
package com.noah.filemanager.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.noah.filemanager.activity.SmartPictureActivity
import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.util.ZFileUtil
import unnamed.LiveDataBus
import unnamed.SmartEntryModel
import kotlin.concurrent.thread

/** 智能相册的一组图片（某一天的，day 为空时是全部非截图图片）：分页读出；“保留最佳”时每天最大的一张保留，其余选中待删 */
class SmartPictureListViewModel : ViewModel() {
    /** 最近送出的一页的页码（还没有时为 -1） */
    @Volatile
    var page = -1
    /**
     * The current selection's count and bytes; deleteSelected deletes only while selectedCount is
     * above 0, and unKeepBest zeroes both.
     */
    var selectedCount = 0
    var selectedSize = 0L
    /**
     * The count and bytes of the pictures outside the kept set, which is what deleteSelected would
     * remove.
     */
    var keepBestCount = 0
    var keepBestSize = 0L
    @Volatile
    var bestPaths: Set<String> = emptySet()
    val entries = MutableLiveData<List<SmartEntryModel>>()
    val toast = MutableLiveData<String>()
    var day: String? = null
    private var pictures: List<SmartEntryModel> = emptyList()
    private var pageSize = 0

    /** 在子线程读出下一页，第一页时重新扫描 */
    fun loadPage(size: Int) {
        pageSize = size
        // page starts at -1, so the first call asks for page 0 and rescans; with size 20, page 1
        // yields items 20 to 39, and a page past the end posts an empty list.
        val next = page + 1
        thread {
            if (next == 0) scan()
            val list = pictures.drop(next * size).take(size)
            page = next
            entries.postValue(list)
        }
    }

    private fun scan() {
        val all = DocumentScanner.scan(DocumentScanner.TYPE_IMAGE)
            .filter { !SmartPictureActivity.isScreenshot(it) && it.date.startsWith(day ?: "") }
        // maxByOrNull can't return null here, since groupBy makes no empty groups; when two
        // pictures tie on size, the first one found is kept.
        val best = all.groupBy { it.date.take(10) }.values.map { day -> day.maxByOrNull { it.originaSize }!! }
        pictures = all
        bestPaths = best.map { it.filePath }.toSet()
        keepBestCount = all.size - best.size
        // One day with pictures of 3, 5 and 2 MB keeps the 5 MB one, giving keepBestCount 2 and
        // keepBestSize 10 - 5 = 5 MB.
        keepBestSize = all.sumOf { it.originaSize } - best.sumOf { it.originaSize }
    }

    fun unKeepBest() {
        selectedCount = 0
        selectedSize = 0L
    }

    /** 删除选中的图片（每天最大的一张之外的），重读第一页后提示 */
    fun deleteSelected() {
        // Built on the calling thread from the current pictures before the worker starts; with
        // nothing selected, the worker deletes nothing but still publishes, rescans and reposts.
        val doomed = if (selectedCount > 0) pictures.filter { it.filePath !in bestPaths } else emptyList()
        thread {
            val deleted = doomed.count { ZFileUtil.deleteFile(it.filePath) }
            LiveDataBus.Holder.INSTANCE.publish(DocumentScanner.EVENT_FILES_DELETED, String::class.java, DocumentScanner.TYPE_IMAGE)
            unKeepBest()
            scan()
            // Paging restarts, so the next loadPage asks for page 1; pageSize is the size from the
            // last loadPage, so before any load it is 0 and an empty list is posted.
            page = 0
            entries.postValue(pictures.take(pageSize))
            toast.postValue("已删除${deleted}张图片")
        }
    }
}
