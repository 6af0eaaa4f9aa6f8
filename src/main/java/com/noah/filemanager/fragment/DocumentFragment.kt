package com.noah.filemanager.fragment

/** 文件管理页（首页底部 tab）：各类文件的个数与大小及各入口，内容同 DocumentHomeFragment */
class DocumentFragment : DocumentHomeFragment() {

    fun refreshContent() = loadDocuments()
}
