/*
 * Extends the file manager home with a recent files list, a smart picture entry, and observers for
 * the title, storage path and file list. It reuses the base onViewCreated, then rebinds the recent
 * entry and fills fileList. It plugs its own observer and handler into the hooks the base class
 * calls. scanFinishSuccess reloads the counts and ignores its message.
 */
package com.noah.filemanager.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.lorvaria.cleaner.module.home.appmanager.adapter.InstallAppAdapter
import com.noah.filemanager.R
import com.noah.filemanager.viewmodel.DocumentViewModel
import com.zp.z_file.ui.ZFileListAdapter
import unnamed.DocumentChangeObserver
import unnamed.DocumentFragmentClickListener
import unnamed.DocumentFragmentClickListener2
import unnamed.DocumentFragmentObserver
import unnamed.DocumentMessageHandler
import unnamed.DocumentTextObserver
import unnamed.PathTextObserver
import java.lang.ref.SoftReference

/** 文件管理页（首页底部 tab）：DocumentHomeFragment 的内容，加标题里的总大小、存储条、路径与最近文件 */
class DocumentFragment : DocumentHomeFragment() {

    /** 最近文件 */
    var fileAdapter: ZFileListAdapter? = null
    val viewModel: DocumentViewModel? get() = documentViewModel
    val listAdapter: InstallAppAdapter? get() = documentExplorer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first: the base sets documentViewModel and the adapters, and the !! below
        // relies on that.
        super.onViewCreated(view, savedInstanceState)
        // Replaces the click listener the base class put on tv_recent, since a View keeps only one
        // click listener.
        view.findViewById<View>(R.id.tv_recent).setOnClickListener(DocumentFragmentClickListener(this))
        fileAdapter = ZFileListAdapter(false).also {
            binding.fileList.layoutManager = LinearLayoutManager(requireContext())
            binding.fileList.adapter = it
        }
        view.findViewById<View>(R.id.tv_smart_picture).setOnClickListener(DocumentFragmentClickListener2(this))
        val viewModel = documentViewModel!!
        viewModel.title.observe(viewLifecycleOwner, DocumentTextObserver(this))
        viewModel.path.observe(viewLifecycleOwner, PathTextObserver(this))
        viewModel.files.observe(viewLifecycleOwner, DocumentChangeObserver(this))
    }

    override fun refreshObserver(): Observer<*> = DocumentFragmentObserver(this)

    override fun createHandler(): Handler =
        DocumentMessageHandler(Looper.getMainLooper()).also { it.fragmentRef = SoftReference(this) }

    fun refreshContent() = loadDocuments()

    fun updateList(list: ArrayList<AppInfoBean>) = addAllFlush(list)

    companion object {
        /** 应用重新扫描完：重新统计 */
        @JvmStatic
        fun scanFinishSuccess(fragment: DocumentFragment, msg: Message) = fragment.refreshContent()
    }
}
