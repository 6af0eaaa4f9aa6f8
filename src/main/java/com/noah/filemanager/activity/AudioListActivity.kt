package com.noah.filemanager.activity

import com.noah.filemanager.util.DocumentScanner

/** 音频列表 */
class AudioListActivity : MimeTypesActivity() {

    override val fileType: String get() = DocumentScanner.TYPE_AUDIO

    companion object {
        /** 列表当前的筛选页 */
        @JvmField
        var listIndex = 0
    }
}
