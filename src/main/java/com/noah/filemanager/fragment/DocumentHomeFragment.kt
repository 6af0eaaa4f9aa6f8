/*
 * Builds the file manager home: category rows with counts and sizes, an installed apps list, and
 * entries for recent files, storage analysis and folder browsing. onViewCreated wires the views
 * and creates the DocumentViewModel. It then starts a background scan whose result goes into the
 * view model, rescans when LiveDataBus reports deleted files, and registers a Handler with
 * AppInfoRepository for the app list. Subclasses change behaviour through the open hooks that
 * onViewCreated and checkStatusAndExecuteFileTask call.
 */
package com.noah.filemanager.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.lorvaria.cleaner.module.home.appmanager.adapter.InstallAppAdapter
import com.noah.filemanager.R
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.activity.FileAnalysisActivity
import com.noah.filemanager.activity.ImageFolderActivity
import com.noah.filemanager.activity.MimeTypesActivity
import com.noah.filemanager.activity.RecentFilesActivity
import com.noah.filemanager.adapter.ItemsAdapter
import com.noah.filemanager.databinding.FragmentDocumentBinding
import com.noah.filemanager.util.DocumentScanner
import com.noah.filemanager.viewmodel.DocumentViewModel
import com.zp.z_file.ui.ZFileListActivity
import unnamed.AdFlags
import unnamed.AppInfoRepository
import unnamed.DialogCallbacks
import unnamed.DocumentHandler
import unnamed.DocumentHomeDialogListener
import unnamed.DocumentHomeObserver
import unnamed.DocumentListObserver
import unnamed.LiveDataBus
import unnamed.MmkvStore
import java.lang.ref.SoftReference
import kotlin.concurrent.thread

/** 文件管理首页：各类文件的个数与大小，已安装的应用，最近文件、存储分析、文件夹浏览入口 */
open class DocumentHomeFragment : Fragment() {

    lateinit var binding: FragmentDocumentBinding
    var documentViewModel: DocumentViewModel? = null
    /** 各类文件的行 */
    var adapter: ItemsAdapter? = null
    /** 已安装应用的列表 */
    var documentExplorer: InstallAppAdapter? = null
    /** 收已安装应用的列表（AppInfoRepository 的 20111 等消息） */
    lateinit var handler: Handler
    val permissions = listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attach false leaves attaching to the fragment manager and makes inflate return the
        // ScrollView root that the binding casts.
        binding = FragmentDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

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
        val viewModel = ViewModelProvider(this)[DocumentViewModel::class.java]
        documentViewModel = viewModel
        // getOrNull ignores a click whose position is outside the current data, and only the row's
        // title decides what openCategory opens.
        adapter = ItemsAdapter().also { items ->
            items.itemClickListener = { position -> items.data.getOrNull(position)?.let { openCategory(it.title) } }
            binding.categories.layoutManager = LinearLayoutManager(requireContext())
            binding.categories.adapter = items
        }
        documentExplorer = InstallAppAdapter().also {
            binding.apkList.layoutManager = LinearLayoutManager(requireContext())
            binding.apkList.adapter = it
        }
        viewModel.documents.observe(viewLifecycleOwner, listObserver())
        viewModel.refreshData()
        loadDocuments()
        // Every delete event posted under EVENT_FILES_DELETED reaches refreshObserver while the
        // view lives. The cast is needed because the hook returns Observer<*>.
        @Suppress("UNCHECKED_CAST")
        LiveDataBus.observe(DocumentScanner.EVENT_FILES_DELETED, viewLifecycleOwner, Any::class.java, refreshObserver() as Observer<Any>)
        // Created and registered before load is called; onStart and onStop later add and remove
        // this same handler.
        handler = createHandler()
        AppInfoRepository.getInstance(requireContext()).addObserver(handler)
        AppInfoRepository.getInstance(requireContext()).load()
    }

    /** 只在页面可见时收应用列表：别的页面（如应用管理）再读应用时，总大小不会把应用算两次 */
    override fun onStart() {
        super.onStart()
        // view != null means onViewCreated has run and handler is initialised; without this check
        // the lateinit read would throw.
        if (view != null) AppInfoRepository.getInstance(requireContext()).addObserver(handler)
    }

    override fun onStop() {
        super.onStop()
        if (view != null) AppInfoRepository.getInstance(requireContext()).removeObserver(handler)
    }

    open fun createHandler(): Handler = DocumentHandler(Looper.getMainLooper()).also { it.fragmentRef = SoftReference(this) }

    open fun listObserver(): Observer<Any?> = DocumentListObserver(this)

    /** 文件被删除后重新统计 */
    open fun refreshObserver(): Observer<*> = DocumentHomeObserver(this)

    fun refreshData() = loadDocuments()

    fun refresh() = loadDocuments()

    /** 有存储权限才扫描文件 */
    fun checkStatusAndExecuteFileTask() {
        // 0 is PackageManager.PERMISSION_GRANTED, and both read and write must be granted.
        // Otherwise the explanation dialog shows only while the MmkvStore flag reads false; once
        // it reads true, this method neither scans nor shows anything.
        if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == 0 }) loadDocuments()
        else if (!MmkvStore.mmkv.decodeBool(permissionDialogFlag, false)) DialogCallbacks(requireContext(), messageText, permissionDialogCallback()).show()
    }

    /** 存储权限说明 */
    val messageText: String get() = getString(R.string.stroge_permission_tips)
    /** 说明框点过后记下的开关 */
    open val permissionDialogFlag: String get() = AdFlags.KEY_DIALOG_SHOWN
    open fun permissionDialogCallback(): DialogCallbacks.Callback = DocumentHomeDialogListener(this)

    /** 扫描各类文件 */
    fun loadDocuments() {
        // Scans on a worker thread because both calls walk external storage. analysis and recent
        // each run their own scan, so one load walks storage twice.
        thread {
            val result = DocumentScanner.analysis()
            val recent = DocumentScanner.recent(5)
            // Results are dropped when the fragment has no activity or its view is gone, so a late
            // scan never touches a destroyed view.
            activity?.runOnUiThread { if (view != null) documentViewModel?.setResult(result, recent) }
        }
    }

    /** 把应用加进列表并刷新 */
    fun addAllFlush(list: ArrayList<AppInfoBean>) {
        // The adapter gets a copy, so later changes to the caller's list do not reach it.
        documentExplorer?.setNewData(ArrayList(list))
    }

    /** 图片按文件夹、音频进音频列表，其余类型进类型列表（同 DocumentCategoryClickListener） */
    private fun openCategory(type: String) {
        val context = requireContext()
        // when takes the first match, so image and audio, though also in TYPES, never reach
        // MimeTypesActivity; a title that matches no branch does nothing.
        when (type) {
            DocumentScanner.TYPE_IMAGE -> ImageFolderActivity.start(context)
            DocumentScanner.TYPE_AUDIO -> startActivity(Intent(context, AudioListActivity::class.java))
            in DocumentScanner.TYPES -> MimeTypesActivity.launch(context, type, type, null)
        }
    }

    companion object {
        /** 显示这些应用 */
        @JvmStatic
        fun showApkList(fragment: DocumentHomeFragment, list: ArrayList<AppInfoBean>?) {
            // Unlike addAllFlush, this passes the list itself, and the list may be null.
            fragment.documentExplorer?.setNewData(list)
        }
    }
}
