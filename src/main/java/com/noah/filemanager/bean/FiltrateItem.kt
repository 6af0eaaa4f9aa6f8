/*
 * Ordinals run from Refresh at 0 to Sort at 3, so reordering the constants changes them.
 */
package com.noah.filemanager.bean

/** 列表页右上角“更多”弹窗的一项：刷新、筛选、显示方式、排序（按此顺序，由 type.ordinal 区分） */
class FiltrateItem(val type: Type, val title: String) {
    enum class Type { Refresh, Filter, Layout, Sort }
}
