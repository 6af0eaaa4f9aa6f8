package com.velratix.clean_wx.fragment.bean

import unnamed.JunkCleanItem

/** 微信垃圾第二层：一个子分类或一个文件 */
class WxOneLevelGarbageInfo : JunkCleanItem {
    var id: Int = 0
    var title: String = ""
    var appGarbageName: String = ""
    var appPackageName: String = ""
    var fileType: String = ""
    var filePath: String = ""
    var isChecked: Boolean = false
    var totalSize: Long = 0L
    /** 修改时间，毫秒 */
    var time: Long = 0L

    override fun getItemType() = 1
}
