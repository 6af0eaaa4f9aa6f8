/*
 * Fragment that browses a directory tree from a start path. It loads each directory asynchronously
 * into a ZFileListAdapter and offers rename, copy, move, delete and details on long press. Before
 * loading, it checks storage access: all-files access on Android 11 and later, the write
 * permission before that. When the host is ZFileListActivity, menu, back, empty-view and operation
 * clicks are routed to that activity's listeners; otherwise the fragment handles them itself.
 * Every operation ends by reloading nowPath.
 */
package com.zp.z_file.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zp.z_file.R
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.ui.dialog.ZFileInfoDialog
import com.zp.z_file.ui.dialog.ZFileRenameDialog
import com.zp.z_file.ui.dialog.ZFileSelectFolderDialog
import com.zp.z_file.util.ZFileUtil
import unnamed.FileListCallback
import unnamed.FileListClickListener
import unnamed.FileListPermissionClickListener
import unnamed.FileOperateClickListener
import unnamed.FileManagerHelper
import unnamed.ManageAllFilesPermissionListener
import unnamed.ZFileAsyncLoader
import unnamed.ZFileBackClickListener
import unnamed.ZFileErrorClickListener
import unnamed.ZFileListClickListener
import unnamed.ZFileMenuClickListener
import unnamed.ZFileMenuItemClickListener
import unnamed.ZFileMenuUpdateTask
import java.io.File

/** 文件夹浏览：列出目录内容，排序、显示隐藏文件、长按操作（重命名、复制、移动、删除、详情） */
class ZFileListFragment : Fragment() {

    lateinit var mActivity: AppCompatActivity
    /** 选择完成的回调；为空时以 setResult 返回 */
    var fileListCallback: FileListCallback? = null
    /** 是否已去系统设置申请“所有文件访问” */
    var hasOpenedSettings = false
    /** 浏览所需的权限 */
    val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * The start directory. When back navigation reaches it, the fragment finishes the activity
     * instead of going up.
     */
    private lateinit var rootPath: String
    /** 当前所在目录 */
    var nowPath: String = ""
        /**
         * Only loadPath changes this value, so the path label and the listing stay in step.
         */
        private set
    val adapter = ZFileListAdapter(true)
    private var pathTv: TextView? = null
    private var emptyTv: TextView? = null

    /**
     * Read from the shared helper on every access rather than cached.
     */
    val config: ZFileConfiguration get() = FileManagerHelper.Holder.instance.configuration

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.zfile_fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity() as AppCompatActivity
        val start = arguments?.getString("fileStartPath")
        // Start path priority: a non-empty argument, then a non-empty configured path, then
        // ZFileUtil.getSDPath().
        rootPath = if (start.isNullOrEmpty()) config.filePath.takeUnless { it.isNullOrEmpty() } ?: ZFileUtil.getSDPath() else start
        nowPath = rootPath
        pathTv = view.findViewById(R.id.zfile_list_pathTv)
        emptyTv = view.findViewById(R.id.zfile_list_emptyTv)
        // 点空白提示：重新申请权限并读取
        emptyTv?.setOnClickListener((mActivity as? ZFileListActivity)?.let { ZFileListClickListener(it) } ?: FileListClickListener(this))
        val toolbar = view.findViewById<Toolbar>(R.id.zfile_list_toolBar)
        toolbar.setTitle(R.string.zfile_title)
        toolbar.inflateMenu(R.menu.zfile_list_menu)
        toolbar.setOnMenuItemClickListener((mActivity as? ZFileListActivity)?.let { ZFileMenuItemClickListener(it) } ?: ZFileMenuClickListener(this))
        toolbar.setNavigationOnClickListener((mActivity as? ZFileListActivity)?.let { ZFileBackClickListener(it) } ?: View.OnClickListener { onBackPressed() })
        view.post(ZFileMenuUpdateTask(this))
        val recycler = view.findViewById<RecyclerView>(R.id.zfile_list_listRecyclerView)
        recycler.layoutManager = LinearLayoutManager(mActivity)
        recycler.adapter = adapter
        // Tapping a file opens it. Tapping a folder descends into it through loadPath.
        adapter.itemClick = { v, _, bean ->
            if (bean.isFile) ZFileUtil.openFile(bean.filePath, v) else loadPath(bean.filePath)
        }
        // A long press is consumed only when the configuration enables it, and only for files if
        // isOnlyFileHasLongClick is set. Returning false lets the event fall through.
        adapter.itemLongClick = { _, position, bean ->
            if (config.needLongClick && (bean.isFile || !config.isOnlyFileHasLongClick)) {
                showOperateDialog(bean, position); true
            } else false
        }
        checkPermissionAndLoad()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before rechecking, so later resumes do not trigger another check.
        if (hasOpenedSettings) {
            hasOpenedSettings = false
            checkPermissionAndLoad()
        }
    }

    /**
     * On Android 11 and later only all-files access counts. Below that, the runtime write
     * permission is checked.
     */
    private fun hasPermission() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
    else ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun checkPermissionAndLoad() {
        if (hasPermission()) {
            loadPath(nowPath)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AlertDialog.Builder(mActivity).setTitle("温馨提示").setMessage("需要“所有文件访问权限”才能浏览文件")
                .setPositiveButton("去设置", ManageAllFilesPermissionListener(this))
                .setNegativeButton("取消", ZFileErrorClickListener(this))
                .setCancelable(false).show()
        } else {
            requestStoragePermission()
        }
    }

    /** 申请存储权限 */
    fun requestStoragePermission() = requestPermissions(storagePermissions, 4096)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Loading happens only for this fragment's request code and only when the first result is
        // granted. An empty result array is treated as a denial.
        if (requestCode == 4096 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) loadPath(nowPath)
        else {
            Toast.makeText(mActivity, R.string.zfile_11_bad, Toast.LENGTH_SHORT).show()
            // 未授权：点提示再申请，或去设置页
            emptyTv?.setText(R.string.zfile_11_bad)
            emptyTv?.visibility = View.VISIBLE
            // From now on, tapping the empty view goes to the permission handler instead of the
            // handler set in onViewCreated.
            emptyTv?.setOnClickListener(FileListPermissionClickListener(this))
        }
    }

    /** 读取目录 */
    fun loadPath(path: String) {
        nowPath = path
        pathTv?.text = path
        // The callback replaces all rows and shows the empty text only when the directory yields
        // nothing.
        ZFileAsyncLoader(mActivity) { list ->
            adapter.setDatas(list)
            emptyTv?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }.start(path)
    }

    /** 返回上级目录，已在起始目录时返回 false */
    fun onBackPressed(): Boolean {
        // Trailing slashes are trimmed before comparing, so "/sdcard/" and "/sdcard" both count as
        // the root.
        if (nowPath.trimEnd('/') == rootPath.trimEnd('/')) {
            mActivity.finish(); return false
        }
        // A path with no parent falls back to the root. Example: from /sdcard/Download the listing
        // moves to /sdcard.
        loadPath(File(nowPath).parent ?: rootPath)
        return true
    }

    /** 长按操作的选项 */
    val operateTitles: Array<String> get() = config.longClickOperateTitles ?: arrayOf("重命名", "复制", "移动", "删除", "查看详情")

    private fun showOperateDialog(bean: ZFileBean, position: Int) {
        val titles = operateTitles
        // When the host is ZFileListActivity, the choice is handed to FileOperateClickListener and
        // the activity-side callbacks. Otherwise it is handled inline below.
        val host = mActivity as? ZFileListActivity
        if (host != null) {
            AlertDialog.Builder(mActivity).setTitle("请选择").setItems(titles, FileOperateClickListener(host, bean, position))
                .setPositiveButton("取消", null).show()
            return
        }
        AlertDialog.Builder(mActivity).setTitle("请选择").setItems(titles) { di, which ->
            di.dismiss()
            // Actions are dispatched by title text, so custom longClickOperateTitles trigger an
            // action only when they match these exact strings.
            when (titles[which]) {
                "重命名" -> rename(bean, position)
                "复制", "移动" -> selectFolder(bean, titles[which])
                "删除" -> AlertDialog.Builder(mActivity).setTitle("温馨提示").setMessage("您确定要删除吗？")
                    .setPositiveButton("删除") { d, _ ->
                        d.dismiss()
                        if (ZFileUtil.deleteFile(bean.filePath)) {
                            // The row is looked up again with indexOf instead of the long-pressed
                            // position, so removal targets this bean even if rows shifted. If the
                            // bean is missing, remove ignores the -1.
                            adapter.remove(adapter.datas.indexOf(bean))
                            Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show()
                        } else Toast.makeText(mActivity, "删除失败", Toast.LENGTH_SHORT).show()
                    }.setNegativeButton("取消") { d, _ -> d.dismiss() }.show()
                "查看详情" -> {
                    val dialog = ZFileInfoDialog()
                    dialog.arguments = Bundle().apply { putParcelable("fileBean", bean) }
                    dialog.show(mActivity.supportFragmentManager, ZFileInfoDialog::class.java.simpleName)
                }
            }
        }.setPositiveButton("取消", null).show()
    }

    private fun rename(bean: ZFileBean, position: Int) {
        val dialog = ZFileRenameDialog()
        // Only the part before the last dot is offered for editing. Example: "report.final.pdf" is
        // shown as "report.final".
        dialog.arguments = Bundle().apply { putString("oldName", bean.fileName.substringBeforeLast('.')) }
        dialog.onRename = { newName ->
            val newPath = ZFileUtil.renameFile(bean.filePath, newName)
            if (newPath == null) Toast.makeText(mActivity, "重命名失败", Toast.LENGTH_SHORT).show()
            else {
                Toast.makeText(mActivity, "重命名成功", Toast.LENGTH_SHORT).show()
                loadPath(nowPath)
            }
        }
        dialog.show(mActivity.supportFragmentManager, "ZFileRenameDialog")
    }

    private fun selectFolder(bean: ZFileBean, type: String) {
        val dialog = ZFileSelectFolderDialog()
        dialog.arguments = Bundle().apply { putString("type", type) }
        // type is both the dialog argument and the switch between move and copy. Only a successful
        // result reloads the directory.
        dialog.onFolderSelected = { target ->
            val done: (Boolean) -> Unit = { if (it) loadPath(nowPath) }
            if (type == "移动") ZFileUtil.moveFile(bean.filePath, target, mActivity, done)
            else ZFileUtil.copyFile(bean.filePath, target, mActivity, done)
        }
        dialog.show(mActivity.supportFragmentManager, ZFileSelectFolderDialog::class.java.simpleName)
    }

    // 菜单点击（ZFileMenuClickListener）所用的名字
    /** 是否处于多选状态 */
    var isManage = false

    /** 设置标题 */
    fun setBarTitle(title: String) {
        view?.findViewById<Toolbar>(R.id.zfile_list_toolBar)?.title = title
    }

    /** 刷新菜单的勾选状态 */
    fun refreshMenu() {
        view?.post(ZFileMenuUpdateTask(this))
    }

    /**
     * Looks up the id in the current view on every call, with no caching. It returns null before
     * the view exists.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    companion object {
        @JvmStatic
        fun newInstance(startPath: String?) = ZFileListFragment().apply {
            // The start path is stored even when it is null. onViewCreated then falls back to the
            // configured path or the SD path.
            arguments = Bundle().apply { putString("fileStartPath", startPath) }
        }
    }
}
