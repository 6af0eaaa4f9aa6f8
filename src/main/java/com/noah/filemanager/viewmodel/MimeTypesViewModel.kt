/*
 * Keeps the typed file list screen's state: loadData runs the injected loader on a new thread for
 * the given path and posts its list to filesData, and does nothing while loader is null. The
 * layout mode, time and size filters and offset are plain values the screen sets and reads.
 */
package com.noah.filemanager.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.noah.filemanager.bean.ViewLayoutType
import com.zp.z_file.content.ZFileBean
import kotlin.concurrent.thread

/** 类型文件列表页的数据：扫描到的全部文件、显示方式与筛选条件 */
class MimeTypesViewModel : ViewModel() {
    /** 扫描到的全部文件（筛选前） */
    val files = ArrayList<ZFileBean>()
    /** 扫描完成的文件 */
    val filesData = MutableLiveData<List<ZFileBean>>()
    /** 在子线程读取某目录下要列出的文件 */
    var loader: ((String?) -> List<ZFileBean>)? = null
    /** 显示方式：ViewLayoutType 的名字 */
    var mode: String = ViewLayoutType.List.name
    /** 筛选：修改时间的起止与大小范围，null 为不限 */
    var beginTime: Long? = null
    var endTime: Long? = null
    var minSize: Long? = null
    var maxSize: Long? = null
    /** 刷新列表后回到的行 */
    var offset: Int? = null

    fun loadData(path: String?) {
        val load = loader ?: return
        // Each call starts its own thread, so two quick calls may post their lists in either
        // order.
        thread { filesData.postValue(load(path)) }
    }
}
