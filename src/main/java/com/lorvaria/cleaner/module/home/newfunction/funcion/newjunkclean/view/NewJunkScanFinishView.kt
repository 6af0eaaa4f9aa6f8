package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvaria.cleaner.R
import com.quavafen.base_clean.newclean.bean.GarbageType
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo
import unnamed.FileSizeUtils
import unnamed.GarbageScanner
import unnamed.JunkScanFinishItem

/** The junk scan: found size while scanning, then the junk per category ("缓存垃圾", "安装包"). */
class NewJunkScanFinishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told when the user cleans: the size to clean and the chosen cache and apk entries. */
    interface Listener {
        fun onScanFinished(size: Long, cacheList: List<OneLevelGarbageInfo>, apkList: List<OneLevelGarbageInfo>)

        fun onClean(size: Long, cacheList: List<OneLevelGarbageInfo>, apkList: List<OneLevelGarbageInfo>) =
            onScanFinished(size, cacheList, apkList)
    }

    var garbageScanner: GarbageScanner? = null
    var cleanListener: Listener? = null
    val itemList: MutableList<Any> = ArrayList()
    var totalSize = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_junk_scan_finish, this, true)
    }

    fun showScanning(path: String?, size: Long) {
        if (path != null) {
            findViewById<TextView>(R.id.tv_scan_path).text = path
        }
        showSize(size)
    }

    private fun showSize(size: Long) {
        val pair = FileSizeUtils.formatFileSizeParts(size)
        findViewById<TextView>(R.id.junk_clean_cache_count_finished).text = pair.first
        findViewById<TextView>(R.id.tv_unit).text = pair.second
    }

    /** The real scan is done: apk entries go under "安装包", all others under "缓存垃圾". */
    fun onScanFinished() {
        val result = garbageScanner?.resultList ?: emptyList<OneLevelGarbageInfo>()
        val apkTypes = setOf(GarbageType.TYPE_APK, GarbageType.TYPE_APK_INSTALLED, GarbageType.TYPE_APK_UNINSTALLED)
        val apkList = result.filter { it.garbageType in apkTypes }
        val cacheList = result.filter { it.garbageType !in apkTypes }
        showResult(listOf("缓存垃圾" to cacheList, "安装包" to apkList))
    }

    /** The scan without storage permission: only a size, nothing listed. */
    fun onFakeScanFinished(size: Long) {
        showResult(emptyList())
        totalSize = size
        showSize(size)
        enableCleanButton(size)
    }

    private fun showResult(groups: List<Pair<String, List<OneLevelGarbageInfo>>>) {
        itemList.clear()
        val container = findViewById<LinearLayout>(R.id.ll_junk_items)
        container.removeAllViews()
        findViewById<TextView>(R.id.tv_scan_path).text = ""
        totalSize = 0L
        for ((title, list) in groups) {
            val size = list.sumOf { it.totalSize }
            totalSize += size
            val item = JunkScanFinishItem(title, 0, FileSizeUtils.formatFileSizeParts(size), 0, true, false, size, list)
            item.subItems = list.toMutableList()
            itemList.add(item)
            val row = TextView(context)
            row.textSize = 16f
            row.setPadding(0, 24, 0, 24)
            row.text = title + "  " + item.junkCount.first + item.junkCount.second
            container.addView(row)
        }
        showSize(totalSize)
        enableCleanButton(totalSize)
    }

    private fun enableCleanButton(size: Long) {
        val pair = FileSizeUtils.formatFileSizeParts(size)
        (context as? Activity)?.findViewById<TextView>(R.id.btn_clean)?.apply {
            text = "立即清理(" + pair.first + pair.second + ")"
            isEnabled = true
        }
    }
}
