/*
 * Lets the user walk through folders and pick one as a target, while borrowing the shared file
 * configuration from CoroutineUtils. onViewCreated first saves the configuration's path and
 * filters. After that, load moves into a folder, writes its path into the shared configuration and
 * lists only the entries that are not files. Tapping a row calls load again. onDestroyView puts
 * the saved values back, and back steps up to the parent until it reaches the storage root.
 */
package com.zp.z_file.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zp.z_file.R
import com.zp.z_file.common.ZFileManageDialog
import com.zp.z_file.ui.ZFileListAdapter
import com.zp.z_file.util.ZFileUtil
import unnamed.CoroutineUtils
import unnamed.DismissFolderDialogListener
import unnamed.SelectFolderClickListener
import unnamed.ZFileAsyncLoader
import java.io.File

/**
 * 选择目标文件夹（复制、移动、解压）：只列文件夹，所在目录记在配置的 filePath；onFolderSelected 收到所选目录，
 * 打开前的配置（起始目录、只显示文件、只显示文件夹）记在 savedFilePath、savedIsOnlyFile、savedIsOnlyFolder，选好后（SelectFolderClickListener）或关闭时恢复
 */
class ZFileSelectFolderDialog : ZFileManageDialog() {

    var onFolderSelected: ((String) -> Unit)? = null
    var savedFilePath: String? = null
    var savedIsOnlyFile = false
    var savedIsOnlyFolder = false

    /**
     * Starts at the external storage root and changes with every load; onBackPressed compares it
     * with that root.
     */
    private var nowPath = ZFileUtil.getSDPath()
    private val adapter = ZFileListAdapter(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.zfile_dialog_select_folder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.zfile_select_folder_title).text = (arguments?.getString("type") ?: "") + "到"
        val recycler = view.findViewById<RecyclerView>(R.id.zfile_select_folder_recyclerView)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        adapter.itemClick = { _, _, bean -> load(bean.filePath) }
        // The configuration is saved before the first load below, because load overwrites
        // filePath; in the other order the saved path would be the dialog's own.
        val config = CoroutineUtils.getFileConfig()
        savedFilePath = config.filePath
        savedIsOnlyFile = config.isOnlyFile
        savedIsOnlyFolder = config.isOnlyFolder
        view.findViewById<View>(R.id.zfile_select_folder_down).setOnClickListener(SelectFolderClickListener(this))
        view.findViewById<View>(R.id.zfile_select_folder_cancel).setOnClickListener(DismissFolderDialogListener(this))
        load(nowPath)
    }

    private fun load(path: String) {
        nowPath = path
        CoroutineUtils.getFileConfig().filePath = path
        view?.findViewById<TextView>(R.id.zfile_select_folder_path)?.text = path
        ZFileAsyncLoader(requireContext()) { list -> adapter.setDatas(list.filter { !it.isFile }) }.start(path)
    }

    override fun onDestroyView() {
        CoroutineUtils.getFileConfig().run {
            filePath = savedFilePath
            isOnlyFile = savedIsOnlyFile
            isOnlyFolder = savedIsOnlyFolder
        }
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // trimEnd lets a path given with a trailing slash still count as the root. At the root,
        // back goes to the default handling; anywhere else the dialog stays open and moves up.
        if (nowPath.trimEnd('/') == ZFileUtil.getSDPath()) return super.onBackPressed()
        // A path with no parent falls back to the root; for example, back from root/Download loads
        // root.
        load(File(nowPath).parent ?: ZFileUtil.getSDPath())
        return true
    }
}
