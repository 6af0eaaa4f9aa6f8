/*
 * Callbacks for a MimeTypesActivity page: two finish the filter dialog, one switches between list
 * and grid, and one applies a sort. Each first stores its choice in the activity or its view model
 * and then redraws, so later refreshes see the same filter, mode or sort.
 */
package com.noah.filemanager.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.noah.filemanager.bean.SortType
import com.noah.filemanager.bean.ViewLayoutType
import com.zp.z_file.content.ZFileBean

/** 筛选重置：显示全部文件 */
class `MimeTypesActivity$filter$1`(private val activity: MimeTypesActivity) : () -> Unit {
    override fun invoke() {
        // All four bounds are cleared before refreshing from model.files, so a later refresh
        // cannot reapply the old filter.
        val model = activity.viewModel
        model.beginTime = null
        model.endTime = null
        model.minSize = null
        model.maxSize = null
        activity.refreshList(model.files, null, null, 0, true)
    }
}

/** 筛选确认：按大小范围与起始时间筛选 fileList */
class `MimeTypesActivity$filter$2`(private val activity: MimeTypesActivity, private val fileList: ArrayList<ZFileBean>) :
    (Long?, Long?, Long?) -> Unit {
    override fun invoke(minSize: Long?, maxSize: Long?, fromTime: Long?) {
        val model = activity.viewModel
        model.minSize = minSize
        model.maxSize = maxSize
        model.beginTime = fromTime
        // The confirm path takes no end time. Any earlier end bound is cleared, and the refresh
        // below passes null for it.
        model.endTime = null
        activity.refreshList(fileList, model.beginTime, model.endTime, 0, true)
    }
}

/** 显示方式：列表或网格 */
class `MimeTypesActivity$showFiltratePop$1$1`(private val activity: MimeTypesActivity) : (ViewLayoutType) -> Unit {
    override fun invoke(type: ViewLayoutType) {
        activity.viewModel.mode = type.name
        // Grid mode uses three columns. Assigning a new layout manager lays out the adapter's
        // current data again.
        activity.binding.recyclerView.layoutManager =
            if (type == ViewLayoutType.Grid) GridLayoutManager(activity, 3) else LinearLayoutManager(activity)
    }
}

/** 排序方式选定后重新排列 */
class `MimeTypesActivity$sort$1`(private val activity: MimeTypesActivity) : (SortType?) -> Unit {
    override fun invoke(type: SortType?) {
        activity.sortType = type ?: SortType.Date
        activity.showFiles(activity.files)
    }
}
