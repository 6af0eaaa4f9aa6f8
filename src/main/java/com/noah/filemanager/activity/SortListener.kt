/*
 * Re-sorts the audio list when a sort is picked, keeping the adapter's current order and filter,
 * and treats a null choice as date order.
 */
package com.noah.filemanager.activity

import com.noah.filemanager.bean.SortType

/** 排序方式选定后重新排列 */
class SortListener(private val activity: AudioListActivity) : (SortType?) -> Unit {
    override fun invoke(type: SortType?) {
        val adapter = activity.getAudioAdapter()
        activity.updateFileList(adapter.fileList ?: emptyList(), type ?: SortType.Date, adapter.sortOrder, adapter.filterMode)
    }
}
