package com.velratix.clean_wx.fragment.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import unnamed.JunkCleanItem

/** 微信垃圾第一层：一类垃圾及其下的各项 */
class WxZeroLevelGarbageInfo : AbstractExpandableItem<WxOneLevelGarbageInfo>(), JunkCleanItem {
    var title: String = ""
    var icon: Int = 0
    var junkSize: Long = 0L
    var subList: MutableList<WxOneLevelGarbageInfo>? = null

    override fun getItemType() = 0

    override fun getLevel() = 0
}
