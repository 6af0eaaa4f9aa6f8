package com.noah.filemanager.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.noah.filemanager.R
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.activity.FileAnalysisActivity
import com.noah.filemanager.activity.ImageFolderActivity
import com.noah.filemanager.activity.MimeTypesActivity
import com.noah.filemanager.activity.RecentFilesActivity
import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.ui.ZFileListActivity
import unnamed.DocumentHomeObserver
import unnamed.FileFormatter
import unnamed.LiveDataBus
import kotlin.concurrent.thread

/** 文件管理首页：各类文件的个数与大小，最近文件、存储分析、文件夹浏览入口 */
open class DocumentHomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_document_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_recent).setOnClickListener {
            startActivity(Intent(requireContext(), RecentFilesActivity::class.java))
        }
        view.findViewById<View>(R.id.tv_analysis).setOnClickListener {
            startActivity(Intent(requireContext(), FileAnalysisActivity::class.java))
        }
        view.findViewById<View>(R.id.tv_browse).setOnClickListener {
            startActivity(Intent(requireContext(), ZFileListActivity::class.java))
        }
        showCategories(emptyMap())
        loadDocuments()
        LiveDataBus.observe(DocumentScanner.EVENT_FILES_DELETED, viewLifecycleOwner, String::class.java, refreshObserver())
    }

    /** 文件被删除后重新统计 */
    open fun refreshObserver(): Observer<String?> = DocumentHomeObserver(this)

    fun refreshData() = loadDocuments()

    /** 扫描各类文件 */
    fun loadDocuments() {
        thread {
            val result = DocumentScanner.analysis()
            activity?.runOnUiThread { if (view != null) showCategories(result) }
        }
    }

    /** 图片按文件夹、音频进音频列表，其余类型进类型列表（同 DocumentCategoryClickListener） */
    private fun openCategory(type: String) {
        val context = requireContext()
        when (type) {
            DocumentScanner.TYPE_IMAGE -> ImageFolderActivity.start(context)
            DocumentScanner.TYPE_AUDIO -> startActivity(Intent(context, AudioListActivity::class.java))
            else -> MimeTypesActivity.launch(context, type, type, null)
        }
    }

    private fun showCategories(result: Map<String, Pair<Int, Long>>) {
        val container = requireView().findViewById<LinearLayout>(R.id.ll_categories)
        container.removeAllViews()
        for (type in DocumentScanner.TYPES) {
            val value = result[type]
            val row = TextView(requireContext())
            row.setPadding(32, 24, 32, 24)
            row.text = if (value == null) type else "$type    ${value.first}个    ${FileFormatter.formatSize(value.second)}"
            row.setOnClickListener { openCategory(type) }
            container.addView(row)
        }
        requireView().findViewById<TextView>(R.id.tv_storage).text =
            "文件共" + FileFormatter.formatSize(result.values.sumOf { it.second })
    }
}
