/*
 * Hosts one list fragment and forwards every query and command to it, so menu and click listeners
 * can reach the list through the activity. When the fragment is missing, getters return 0, empty
 * text or false, and commands do nothing.
 */
package com.zp.z_file.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zp.z_file.R

/** 文件夹浏览界面，内容由 ZFileListFragment 显示；起始目录来自 "fileStartPath" */
class ZFileListActivity : AppCompatActivity() {

    /** 是否已去系统设置申请“所有文件访问” */
    var callSystemFilePermission = false

    /**
     * Looked up on each use, so it always reflects the fragment now in the container.
     */
    private val fragment: ZFileListFragment?
        get() = supportFragmentManager.findFragmentById(R.id.zfile_list_container) as? ZFileListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zfile_activity_list)
        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment and adding it again would stack a second one. commitNow makes the fragment
        // available before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.zfile_list_container, ZFileListFragment.newInstance(intent.getStringExtra("fileStartPath")))
                .commitNow()
        }
    }

    // 菜单点击（ZFileMenuItemClickListener）所用的名字：交给列表 fragment
    /** 排序依据、升降序 */
    val sortordBy: Int get() = fragment?.config?.sortordBy ?: 0
    val sortord: Int get() = fragment?.config?.sortord ?: 0
    val adapter: ZFileListAdapter? get() = fragment?.adapter
    /** 当前目录 */
    val nowPath: String get() = fragment?.nowPath ?: ""
    /** 是否处于多选状态 */
    var isManage: Boolean
        get() = fragment?.isManage ?: false
        set(value) { fragment?.isManage = value }

    /** 长按操作的选项（FileOperateClickListener） */
    fun operateTitles(): Array<String>? = fragment?.operateTitles

    /** 选择目标文件夹对话框的 tag */
    val selectFolderDialogTag: Lazy<String> = lazy { "ZFileSelectFolderDialog" }

    /** 设置标题 */
    fun setBarTitle(title: String) {
        fragment?.setBarTitle(title)
    }

    /** 刷新菜单的勾选状态 */
    fun refreshMenu() {
        fragment?.refreshMenu()
    }

    /** 读取目录 */
    fun loadPath(path: String) {
        fragment?.loadPath(path)
    }

    /** 重新申请权限并读取（ZFileListClickListener） */
    fun checkPermissionAndLoad() {
        fragment?.checkPermissionAndLoad()
    }

    override fun onBackPressed() {
        // The fragment gets the key first; if it returns false or is missing, the activity's
        // default runs.
        if (fragment?.onBackPressed() != true) super.onBackPressed()
    }
}
