/*
 * scanJunk starts a background DataLoadTask at most once until isScanning is false again.
 * loadRecentFiles reads the newest documents on a background thread and posts them to
 * recentFilesLiveData. The byte counters and pendingTask are public fields for the tasks to use.
 */
package com.lorvaria.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.noah.filemanager.util.DocumentScanner
import unnamed.DataLoadTask
import unnamed.FileBean
import unnamed.GarbageScanner
import unnamed.JunkScanState
import unnamed.ThreadHelper

/**
 * 首页：顶部垃圾扫描的进度与结果
 */
class HomeViewModel : ViewModel() {

    @JvmField
    var isScanning = false

    /** 本轮扫描到的垃圾大小（字节） */
    @JvmField
    var junkSize = 0L

    @JvmField
    var scanner: GarbageScanner? = null

    /** AppSizeScanTask's walk over the installed apps: the total it shares out, or the bytes it adds each step, and what the result opens. */
    @JvmField
    var totalBytes = 0L

    @JvmField
    var extraBytes = 0L

    @JvmField
    var pendingTask: Any? = null

    val junkLiveData = MutableLiveData<JunkScanState>()

    /** 首页的最近文件：安装包、图片（按其文件夹打开）与其它文件 */
    val recentFilesLiveData = MutableLiveData<List<FileBean>>()

    fun loadRecentFiles() {
        ThreadHelper.runInBackground {
            // postValue is used because this runs off the main thread; at most RECENT_FILES_COUNT
            // (4) files are asked for, each mapped through DocumentScanner.recentBean.
            recentFilesLiveData.postValue(DocumentScanner.recent(RECENT_FILES_COUNT).map(DocumentScanner::recentBean))
        }
    }

    /** 距 time 是否已超过 interval 毫秒 */
    fun isOverInterval(time: Long, interval: Long): Boolean =
        System.currentTimeMillis() - time > interval

    fun scanJunk() {
        // While a scan is marked running, further calls return at once; junkSize is zeroed so a
        // new round counts up from nothing.
        if (isScanning) return
        isScanning = true
        junkSize = 0L
        // The task gets this model and a starting JunkScanState with zero bytes and the text "0B".
        ThreadHelper.runInBackground(DataLoadTask(this, JunkScanState(0L, 1, "", "0B", null)))
    }

    companion object {
        const val RECENT_FILES_COUNT = 4
    }
}
