/*
 * Lists files received by QQ or WeChat, split into four tabs by file type. Each load takes the
 * chosen app's directory array and the selected tab's suffix array from the configuration's
 * qwData. QWAsync then walks those directories and fills the adapter. The menu action returns the
 * checked files with result code 4097 and finishes. On Android 11 and later, loading waits for
 * all-files access, and onResume reloads once callSystemFilePermission is set.
 */
package com.zp.z_file.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import unnamed.ZFileExitDialogListener
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zp.z_file.R
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.ZFileUtil
import unnamed.FileFormatter
import unnamed.FileManagerHelper
import unnamed.ZFileBackClickListener2
import unnamed.ZFileQWClickListener
import java.io.File

/** QQ / 微信 接收的文件，按 图片、视频、文档、其他 分页；"qw_fileType" 为 "QQ" 时看 QQ，否则看微信 */
class ZFileQWActivity : AppCompatActivity() {

    /** 是否已去系统设置申请“所有文件访问” */
    var callSystemFilePermission = false
    private val adapter = ZFileListAdapter(true)
    /**
     * The selected tab. load reads it to pick the suffix array, so it must be updated before load
     * runs.
     */
    private var tabIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zfile_activity_qw)
        val isQQ = intent.getStringExtra("qw_fileType") == "QQ"
        val toolbar = findViewById<Toolbar>(R.id.zfile_qw_toolBar)
        toolbar.title = if (isQQ) "QQ文件" else "微信文件"
        toolbar.inflateMenu(R.menu.zfile_qw_menu)
        toolbar.setNavigationOnClickListener(ZFileBackClickListener2(this))
        toolbar.setOnMenuItemClickListener {
            // Any menu item confirms. The checked beans are returned under
            // ZFILE_SELECT_RESULT_DATA, the key ZFileProxyFragment reads.
            setResult(4097, Intent().putParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA", adapter.selectedList))
            finish(); true
        }
        val recycler = findViewById<RecyclerView>(R.id.zfile_qw_recyclerView)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        adapter.itemClick = { v, _, bean -> ZFileUtil.openFile(bean.filePath, v) }
        val tabs = findViewById<TabLayout>(R.id.zfile_qw_tabLayout)
        for (t in arrayOf("图片", "视频", "文档", "其他")) tabs.addTab(tabs.newTab().setText(t))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting the current tab does not reload.
            override fun onTabSelected(tab: TabLayout.Tab) { tabIndex = tab.position; load(isQQ) }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Without all-files access on Android 11 and later, the dialog is shown instead of
        // loading. Below Android 11, loading starts at once with no permission check here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
            AlertDialog.Builder(this).setTitle("温馨提示").setMessage("需要“所有文件访问权限”才能查看文件")
                .setPositiveButton("去设置", ZFileQWClickListener(this))
                .setNegativeButton("取消", ZFileExitDialogListener(this)).show()
        } else load(isQQ)
    }

    override fun onResume() {
        super.onResume()
        if (callSystemFilePermission) {
            callSystemFilePermission = false
            // The app type is read from the intent again, because isQQ exists only inside
            // onCreate.
            load(intent.getStringExtra("qw_fileType") == "QQ")
        }
    }

    private fun load(isQQ: Boolean) {
        val data = FileManagerHelper.Holder.instance.configuration.qwData
        val dirs = if (isQQ) data.qqFilePathArray else data.wechatFilePathArray
        // Example: tab index 2 selects documentArray, and any index above 2 maps to otherArray.
        val types = when (tabIndex) {
            0 -> data.picArray
            1 -> data.videoArray
            2 -> data.documentArray
            else -> data.otherArray
        }
        QWAsync(this, dirs) { list ->
            adapter.setDatas(list)
            findViewById<TextView>(R.id.zfile_qw_emptyTv).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }.start(types)
    }

    /** 在各目录下按后缀找文件，新的在前 */
    private class QWAsync(context: Context, val dirs: Array<String>, block: (MutableList<ZFileBean>) -> Unit) :
        ZFileAsync(context, block) {
        /**
         * Walks each directory recursively and keeps files whose type is in filterArray. A file
         * reached through two directories is kept once, by canonical path. Newer modification
         * times come first.
         */
        override fun queryBySuffix(filterArray: Array<String>): List<ZFileBean> =
            dirs.flatMap { dir -> File(dir).walk().filter { it.isFile && ZFileUtil.getFileType(it.name) in filterArray }.toList() }
                .distinctBy { it.canonicalPath }
                .sortedByDescending { it.lastModified() }
                .map {
                    // The arguments are the name, true, the path, the formatted time (or an empty
                    // string when formatting gives null), the raw timestamp as text, the formatted
                    // size, the byte length and the parent directory.
                    ZFileBean(it.name, true, it.path, FileFormatter.formatTime(it.lastModified()) ?: "",
                        it.lastModified().toString(), FileFormatter.formatSize(it.length()), it.length(), it.parent)
                }
    }
}
