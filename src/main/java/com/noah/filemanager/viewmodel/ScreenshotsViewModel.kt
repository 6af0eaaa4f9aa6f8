/*
 * Reads screenshots on a new thread by keeping the image-scan results that
 * SmartPictureActivity.isScreenshot accepts. It deletes a selection on a new thread too, then
 * posts the reread list and a message with the count.
 */
package com.noah.filemanager.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.noah.filemanager.activity.SmartPictureActivity
import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.util.ZFileUtil
import unnamed.AudioBean
import unnamed.LiveDataBus
import kotlin.concurrent.thread

/** 截图列表：截图一次读出；删除选中的截图后重读并提示 */
class ScreenshotsViewModel : ViewModel() {
    /** 送出的一页的页码：截图都在第 0 页 */
    val pages = 0
    val screenshots = MutableLiveData<List<AudioBean>>()
    val toast = MutableLiveData<String>()

    fun load() {
        thread { screenshots.postValue(scan()) }
    }

    private fun scan() = DocumentScanner.scan(DocumentScanner.TYPE_IMAGE).filter(SmartPictureActivity::isScreenshot)

    /** 删除选中的截图，重读后提示 */
    fun delete(selected: List<AudioBean>) {
        thread {
            // Counts only the files whose deleteFile returned true, so the message leaves out
            // failed deletes.
            val deleted = selected.count { ZFileUtil.deleteFile(it.filePath) }
            // The deletion is announced on the bus with the image type before the list is reread.
            LiveDataBus.Holder.INSTANCE.publish(DocumentScanner.EVENT_FILES_DELETED, String::class.java, DocumentScanner.TYPE_IMAGE)
            screenshots.postValue(scan())
            toast.postValue("已删除${deleted}张截图")
        }
    }
}
