package com.noah.filemanager.activity

import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.content.ZFileBean

/** 截图：存放在截图文件夹中的图片 */
class ScreenshotsPictureListActivity : MimeTypesActivity() {

    override val fileType: String get() = DocumentScanner.TYPE_IMAGE

    override fun loadFiles(type: String?, dir: String?): List<ZFileBean> =
        DocumentScanner.scan(DocumentScanner.TYPE_IMAGE).filter { it.filePath.lowercase().contains("screenshot") }
}
