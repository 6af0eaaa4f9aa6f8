/*
 * Applies the filter dialog's limits to the audios list it was given, keeping the adapter's
 * current sort and order.
 */
package com.noah.filemanager.activity

import com.zp.z_file.content.ZFileBean

/** 筛选确认：按大小范围与起始时间筛选 audios */
class FilterDataListener(private val activity: AudioListActivity, private val audios: ArrayList<ZFileBean>) :
    (Long?, Long?, Long?) -> Unit {
    override fun invoke(minSize: Long?, maxSize: Long?, fromTime: Long?) {
        val adapter = activity.getAudioAdapter()
        // Size is checked only when minSize is set, and a missing maxSize means no upper bound;
        // both ends are inclusive, so min 1000 keeps files of 1000 bytes or more. A date that
        // doesn't parse counts as 0 and fails any fromTime above 0.
        activity.updateFileList(audios, adapter.sortMode, adapter.sortOrder) {
            (minSize == null || it.originaSize in minSize..(maxSize ?: Long.MAX_VALUE)) &&
                (fromTime == null || (it.originalDate.toLongOrNull() ?: 0L) >= fromTime)
        }
    }
}
