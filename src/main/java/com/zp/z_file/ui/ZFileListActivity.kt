package com.zp.z_file.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zp.z_file.R

/** 文件夹浏览界面，内容由 ZFileListFragment 显示；起始目录来自 "fileStartPath" */
class ZFileListActivity : AppCompatActivity() {

    /** 是否已去系统设置申请“所有文件访问” */
    var callSystemFilePermission = false

    private val fragment: ZFileListFragment?
        get() = supportFragmentManager.findFragmentById(R.id.zfile_list_container) as? ZFileListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zfile_activity_list)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.zfile_list_container, ZFileListFragment.newInstance(intent.getStringExtra("fileStartPath")))
                .commitNow()
        }
    }

    // 菜单点击（ZFileMenuItemClickListener）所用的名字：交给列表 fragment
    /** 排序依据、升降序 */
    val o0o0OOOO: Int get() = fragment?.config?.sortordBy ?: 0
    val oOOoOo00: Int get() = fragment?.config?.sortord ?: 0
    val oo00ooOo: ZFileListAdapter? get() = fragment?.adapter
    /** 当前目录 */
    val o0OO00O0: String get() = fragment?.nowPath ?: ""
    /** 是否处于多选状态 */
    var oOO00oo0: Boolean
        get() = fragment?.isManage ?: false
        set(value) { fragment?.isManage = value }

    /** 长按操作的选项（FileOperateClickListener） */
    fun o0o0OOOO(): Array<String>? = fragment?.operateTitles

    /** 选择目标文件夹对话框的 tag */
    val oo000ooo: Lazy<String> = lazy { "ZFileSelectFolderDialog" }

    /** 设置标题 */
    fun oo000ooo(title: String) {
        fragment?.setBarTitle(title)
    }

    /** 刷新菜单的勾选状态 */
    fun oo0o0O() {
        fragment?.refreshMenu()
    }

    /** 读取目录 */
    fun oO00oOo0(path: String) {
        fragment?.loadPath(path)
    }

    /** 重新申请权限并读取（ZFileListClickListener） */
    fun o0ooo0Oo() {
        fragment?.checkPermissionAndLoad()
    }

    override fun onBackPressed() {
        if (fragment?.onBackPressed() != true) super.onBackPressed()
    }
}
