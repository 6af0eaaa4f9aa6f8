package com.noah.filemanager.fragment

import androidx.lifecycle.Observer
import unnamed.DocumentHomeObserver3

/** 文件管理首页（OPPO 机型），内容同 DocumentHomeFragment */
class OppoDocumentHomeFragment : DocumentHomeFragment() {

    override fun refreshObserver(): Observer<String?> = DocumentHomeObserver3(this)

    fun refresh() = loadDocuments()
}
