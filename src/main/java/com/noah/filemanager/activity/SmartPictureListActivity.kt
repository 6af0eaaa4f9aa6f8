package com.noah.filemanager.activity

import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.content.ZFileBean

/** 某一天的图片，日期（yyyy-MM-dd）来自 EXTRA_NAME */
class SmartPictureListActivity : MimeTypesActivity() {

    override val fileType: String get() = DocumentScanner.TYPE_IMAGE

    override fun loadFiles(type: String?, dir: String?): List<ZFileBean> {
        val day = intent.getStringExtra(EXTRA_NAME) ?: return emptyList()
        return DocumentScanner.scan(DocumentScanner.TYPE_IMAGE).filter { it.date.startsWith(day) }
    }
}
