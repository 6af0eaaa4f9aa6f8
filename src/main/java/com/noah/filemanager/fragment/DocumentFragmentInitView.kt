/*
 * Opens the recent files page through the given HostScope when invoked as a one-argument function
 * object.
 */
package com.noah.filemanager.fragment

import com.noah.filemanager.activity.RecentFilesActivity
import unnamed.HostScope

/** 文件管理页“最近文件”的点击：在宿主作用域中打开最近文件页 */
class `DocumentFragment$initView$2$1`(private val fragment: DocumentFragment) : (HostScope) -> Unit {
    override fun invoke(scope: HostScope) {
        scope.startActivity(RecentFilesActivity::class.java)
    }
}
