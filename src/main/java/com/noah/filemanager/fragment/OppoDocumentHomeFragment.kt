package com.noah.filemanager.fragment

/** 文件管理首页（OPPO 机型），内容同 DocumentHomeFragment */
class OppoDocumentHomeFragment : DocumentHomeFragment()
