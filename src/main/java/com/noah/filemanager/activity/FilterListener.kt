/*
 * Clears the filter and shows the adapter's whole fileList again in the current sort and order; a
 * null fileList shows an empty list.
 */
package com.noah.filemanager.activity

/** 筛选重置：显示全部音频 */
class FilterListener(private val activity: AudioListActivity) : () -> Unit {
    override fun invoke() {
        val adapter = activity.getAudioAdapter()
        activity.updateFileList(adapter.fileList ?: emptyList(), adapter.sortMode, adapter.sortOrder, null)
    }
}
