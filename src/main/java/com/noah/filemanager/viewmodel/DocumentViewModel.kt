/*
 * Holds the file-manager home screen state as LiveData: one row per scanned file type plus an
 * installed-apps row, the root path, recent files, and a title with a total size. setResult is the
 * entry point after a scan. It stores per-type counts and sizes, rewrites each row's description
 * and recomputes the totals, then publishes path, rows, title and recent files in that order.
 * apkSize and selectedSize are set from outside and reach the title through totalJunkSize. The
 * LiveData fields are written with setValue, so these methods must run on the main thread.
 */
package com.noah.filemanager.viewmodel

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.content.ZFileBean
import unnamed.DocumentBean
import unnamed.FileFormatter

/** 文件管理首页的数据：各类文件一行（个数、大小）、已安装应用一行，及标题里的总大小 */
class DocumentViewModel : ViewModel() {
    val documents = MutableLiveData<List<DocumentBean>>()
    val title = MutableLiveData<String>()
    val path = MutableLiveData<String>()
    val files = MutableLiveData<List<ZFileBean>?>()
    /**
     * Built once from DocumentScanner.TYPES; setResult finds each row's numbers by the row's
     * title, so a type absent from the result gets a null description.
     */
    private val items = DocumentScanner.TYPES.map { DocumentBean(it) }
    /** 已安装应用一行，个数由 handler 收到的应用列表填上 */
    var apkItem: DocumentBean? = DocumentBean("应用")
    val headerItem: DocumentBean? get() = apkItem
    /**
     * Per type: the number of files and their total bytes, as last passed to setResult.
     */
    private var sizes: Map<String, Pair<Int, Long>> = emptyMap()
    /** 标题里的总大小：各类文件加已安装应用 */
    var totalJunkSize = 0L
    /** 各类文件的总大小（存储条按它分段） */
    var totalSize = 0L
    /**
     * Added on top of totalJunkSize by refreshTotal and updateSize; resetTotal sets it back to 0.
     */
    var selectedSize = 0L
    /** 已安装应用的大小 */
    var apkSize = 0L
    /**
     * Same storage as apkSize under another name: reading or writing one reads or writes the
     * other.
     */
    var lastApkSize: Long
        get() = apkSize
        set(value) { apkSize = value }
    val sizeImage get() = sizes[DocumentScanner.TYPE_IMAGE]?.second ?: 0L
    val sizeVideo get() = sizes[DocumentScanner.TYPE_VIDEO]?.second ?: 0L
    val sizeAudio get() = sizes[DocumentScanner.TYPE_AUDIO]?.second ?: 0L
    val sizeDoc get() = sizes[DocumentScanner.TYPE_DOC]?.second ?: 0L
    val sizeApk get() = sizes[DocumentScanner.TYPE_APK]?.second ?: 0L
    val sizeZip get() = sizes[DocumentScanner.TYPE_ZIP]?.second ?: 0L
    /**
     * The part of totalSize that the per-type sizes don't cover; for example, totalSize 500
     * against sizes summing 420 gives 80.
     */
    val sizeOther get() = totalSize - sizes.values.sumOf { it.second }

    /** 一次扫描的结果：各行的个数与大小，总大小（含已算入的应用） */
    fun setResult(result: Map<String, Pair<Int, Long>>, recent: List<ZFileBean>) {
        sizes = result
        for (item in items) {
            // A result of (12, n) gives "12个", four spaces, then n formatted by FileFormatter.
            item.description = result[item.title]?.let { "${it.first}个    ${FileFormatter.formatSize(it.second)}" }
        }
        totalSize = result.values.sumOf { it.second }
        // apkSize is read only at this point, so a later change to it leaves totalJunkSize as it
        // is until the next setResult or resetTotal.
        totalJunkSize = totalSize + apkSize
        path.value = DocumentScanner.rootPath()
        refreshData()
        refreshTotal(null)
        files.value = recent
    }

    /**
     * Joins the three texts with only twoText in red. The span runs from oneText.length to the end
     * of twoText, so "A", "12", "B" colors indices 1 to 3, and threeText is appended after the
     * exclusive span is set, so it stays outside it.
     */
    fun getSpannableSb(oneText: String, twoText: String, threeText: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder(oneText).append(twoText)
        sb.setSpan(ForegroundColorSpan(Color.RED), oneText.length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb.append(threeText)
    }

    fun refreshData() {
        // Type rows come first, then the apps row, which is left out while apkItem is null.
        documents.value = items + listOfNotNull(apkItem)
    }

    /**
     * The title shows the type sizes plus apkSize as counted at setResult, plus selectedSize;
     * context is not read.
     */
    fun refreshTotal(context: Context?) = showTotal(totalJunkSize + selectedSize)

    /**
     * The title shows only the sum of the file types, without apps or selectedSize.
     */
    fun refreshTotalSize(context: Context?) = showTotal(totalSize)

    /** 应用一行与标题：各类文件加上 selectedSize（DocumentMessageHandler 记下的应用大小） */
    fun updateSize(context: Context?) {
        refreshData()
        showTotal(totalJunkSize + selectedSize)
    }

    private fun showTotal(size: Long) {
        title.value = "文件共" + FileFormatter.formatSize(size)
    }

    /**
     * Takes apkSize back out of totalJunkSize and clears selectedSize; the title keeps its old
     * text until one of the refresh methods runs.
     */
    fun resetTotal() {
        totalJunkSize -= apkSize
        selectedSize = 0
    }
}
