/*
 * onCreate reads the type, title and folder from the intent and sets MimeTypesViewModel.loader to
 * call loadFiles. It then starts loadData with the folder path. Each list filesData delivers
 * replaces viewModel.files and passes through refreshList, which applies the time and size limits,
 * and then showFiles, which sorts, stores the result in files and gives the adapter a copy. Edit
 * mode and deleteSelected work on files. A deletion runs on a worker thread, and
 * MimeTypesDeleteTask updates the list before a delete event for the type is published. Subclasses
 * may override fileType and loadFiles.
 */
package com.noah.filemanager.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noah.filemanager.R
import com.noah.filemanager.adapter.FiltratePopWindowAdapter
import com.noah.filemanager.adapter.MimeTypesAdapter
import com.noah.filemanager.bean.FiltrateItem
import com.noah.filemanager.bean.SortType
import com.noah.filemanager.databinding.ActivityMimetypesBinding
import com.noah.filemanager.dialog.FilterDialog
import com.noah.filemanager.dialog.SelectViewLayoutDialog
import com.noah.filemanager.dialog.SortDialog
import com.noah.filemanager.util.DocumentScanner
import com.noah.filemanager.viewmodel.MimeTypesViewModel
import com.xm.ark.adcore.core.AdWorker
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.ZFileUtil
import unnamed.EventTracker
import unnamed.LiveDataBus
import unnamed.LoadingDialog
import unnamed.MimeTypeItemClickListener
import unnamed.MimeTypesDeleteTask
import unnamed.MimeTypesFiltrateClickListener
import unnamed.MimeTypesLongClickListener
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

/** 某一类文件（或某文件夹中该类文件）的列表：“更多”中刷新、筛选、显示方式、排序，点击打开，长按进入编辑后多选删除 */
open class MimeTypesActivity : AppCompatActivity() {

    val fileAdapter = MimeTypesAdapter()
    val listAdapter: MimeTypesAdapter get() = fileAdapter
    /** 当前列表（已筛选、排序） */
    val files = ArrayList<ZFileBean>()
    /**
     * Date sort until the sort dialog changes it.
     */
    var sortType: SortType = SortType.Date
    var sortDialog: SortDialog? = null
    var filterDialog: FilterDialog? = null
    var selectViewLayoutDialog: SelectViewLayoutDialog? = null
    /** “更多”弹窗 */
    var popupWindow: PopupWindow? = null
    val filtrateItems = arrayListOf(
        FiltrateItem(FiltrateItem.Type.Refresh, "刷新"),
        FiltrateItem(FiltrateItem.Type.Filter, "筛选"),
        FiltrateItem(FiltrateItem.Type.Layout, "显示方式"),
        FiltrateItem(FiltrateItem.Type.Sort, "排序")
    )
    lateinit var binding: ActivityMimetypesBinding
    val headerBinding: ActivityMimetypesBinding.Header? get() = binding.header
    lateinit var viewModel: MimeTypesViewModel
    /**
     * Created on first use by loadingDialog() and dismissed whenever a new list arrives.
     */
    private var loading: LoadingDialog? = null
    /** 页面底部的广告，AdCloseListener 显示/收起其容器（广告位在代码中未给出，没有创建） */
    var adWorker: AdWorker? = null

    /** 列出的文件类型 */
    open val fileType: String? get() = intent.getStringExtra(EXTRA_TYPE).let { if (it == "images") DocumentScanner.TYPE_IMAGE else it }

    fun getMimeTypesAdapter() = fileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMimetypesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title prefers the folder name, then the type, then empty text.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(EXTRA_NAME) ?: fileType ?: ""
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = fileAdapter
        fileAdapter.setOnItemClickListener(MimeTypeItemClickListener(this))
        fileAdapter.setOnItemLongClickListener(MimeTypesLongClickListener(this))
        findViewById<View>(R.id.iv_more).apply { visibility = View.VISIBLE }.setOnClickListener { showFiltratePop(it) }
        binding.actionButton.visibility = View.VISIBLE
        binding.actionButton.setOnClickListener { enterEditMode() }
        binding.cancelButton.setOnClickListener { exitEditMode() }
        binding.deleteButton.setOnClickListener { deleteSelected() }
        // Read once, so the loader lambda keeps the type as it was at creation.
        val type = fileType
        viewModel = ViewModelProvider(this)[MimeTypesViewModel::class.java]
        viewModel.loader = { dir -> loadFiles(type, dir) }
        // Observed with the activity as owner, so updates stop when it is destroyed; every
        // delivery reloads viewModel.files and scrolls to the top.
        viewModel.filesData.observe(this) { list ->
            loading?.dismiss()
            // The edit button is enabled only after a list has arrived.
            binding.actionButton.isEnabled = true
            viewModel.files.clear()
            viewModel.files.addAll(list)
            refreshList(viewModel.files, viewModel.beginTime, viewModel.endTime, 0, true)
        }
        // A missing folder extra passes null.
        viewModel.loadData(intent.getStringExtra(EXTRA_PATH))
    }

    /** 在子线程读取要列出的文件 */
    open fun loadFiles(type: String?, dir: String?): List<ZFileBean> = DocumentScanner.scan(type, dir)

    /** “更多”：刷新、筛选、显示方式、排序，选项交给 MimeTypesFiltrateClickListener */
    fun showFiltratePop(anchor: View) {
        // The popup and its menu are built on first use and kept in popupWindow, so later taps
        // reuse the same window.
        val pop = popupWindow ?: PopupWindow(this).also { pop ->
            val recycler = LayoutInflater.from(this).inflate(R.layout.pop_filtrate_layout, null) as RecyclerView
            recycler.layoutManager = LinearLayoutManager(this)
            // Menu rows follow filtrateItems' order: refresh, filter, layout, sort.
            recycler.adapter = FiltratePopWindowAdapter(filtrateItems).also { it.setOnItemClickListener(MimeTypesFiltrateClickListener(this)) }
            pop.contentView = recycler
            pop.width = ViewGroup.LayoutParams.WRAP_CONTENT
            pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
            pop.isFocusable = true
            pop.isOutsideTouchable = true
            popupWindow = pop
        }
        pop.showAsDropDown(anchor)
    }

    /** 显示 list 中修改时间在 beginTime 与 endTime 之间（及大小在所选范围内）的文件，回到第 offset 行或顶部 */
    fun refreshList(list: List<ZFileBean>, beginTime: Long?, endTime: Long?, offset: Int?, toTop: Boolean) {
        val minSize = viewModel.minSize
        // Time bounds are inclusive, and a null bound is ignored; with beginTime 100 and endTime
        // 200, a file dated 200 stays and one dated 201 goes. A date that doesn't parse counts as
        // 0. Size limits follow the same rule as in FilterDataListener.
        showFiles(list.filter {
            val time = it.originalDate.toLongOrNull() ?: 0L
            (beginTime == null || time >= beginTime) && (endTime == null || time <= endTime) &&
                (minSize == null || it.originaSize in minSize..(viewModel.maxSize ?: Long.MAX_VALUE))
        })
        // toTop takes priority over offset; with toTop false and offset null, the list also goes
        // to the top.
        binding.recyclerView.scrollToPosition(if (toTop) 0 else offset ?: 0)
    }

    fun showFiles(list: List<ZFileBean>) {
        // files always holds the sorted list that is shown, and deleteSelected and exitEditMode
        // both work on it.
        val sorted = DocumentScanner.sort(list, sortType)
        files.clear()
        files.addAll(sorted)
        // The adapter gets its own list, but the beans are shared, so check marks set on a row
        // also show in files.
        fileAdapter.setNewData(ArrayList(sorted))
        findViewById<TextView>(R.id.tv_list_size).text = "共${sorted.size}项"
        findViewById<View>(R.id.tv_empty).visibility = if (sorted.isEmpty()) View.VISIBLE else View.GONE
    }

    fun enterEditMode() {
        fileAdapter.editMode = true
        fileAdapter.notifyDataSetChanged()
        binding.actionButton.visibility = View.GONE
        binding.editLayout.visibility = View.VISIBLE
    }

    fun exitEditMode() {
        fileAdapter.editMode = false
        // Clearing the marks through files reaches the adapter's rows, because both lists hold the
        // same beans.
        files.forEach { it.isChecked = false }
        fileAdapter.notifyDataSetChanged()
        binding.actionButton.visibility = View.VISIBLE
        binding.editLayout.visibility = View.GONE
    }

    /**
     * Creates the dialog once and reuses it afterwards.
     */
    fun loadingDialog(): LoadingDialog = loading ?: LoadingDialog(this).also { loading = it }

    /**
     * Sends a "page_click" event with fileType as the page name and name as the module.
     */
    fun trackClick(name: String) = EventTracker.trackEvent("page_click", "page_name", fileType, "ck_module", name)

    /** 确认后在子线程删除勾选的文件，完成后由 MimeTypesDeleteTask 更新列表 */
    private fun deleteSelected() {
        // Snapshot of the shown list taken before deleting, handed to MimeTypesDeleteTask.
        val fileList = ArrayList(files)
        val selected = fileList.filter { it.isChecked }
        // With nothing checked, a toast appears and no dialog opens.
        if (selected.isEmpty()) {
            Toast.makeText(this, "请选择要删除的文件", Toast.LENGTH_SHORT).show()
            return
        }
        AlertDialog.Builder(this).setMessage("确定删除选中的${selected.size}个文件吗？")
            .setPositiveButton("删除") { d, _ ->
                d.dismiss()
                // Disabled so no second delete or exit from edit mode runs while files are being
                // removed.
                binding.deleteButton.isEnabled = false
                binding.cancelButton.isEnabled = false
                // Stores the first visible row in the view model before deleting; it is null when
                // the layout manager isn't a LinearLayoutManager, and GridLayoutManager counts as
                // one.
                viewModel.offset = (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                thread {
                    // Only successful deletions are kept, so 5 checked files with 1 failure give a
                    // count of 4.
                    val deleted = ArrayList(selected.filter { ZFileUtil.deleteFile(it.filePath) })
                    val count = Ref.IntRef()
                    count.element = deleted.size
                    runOnUiThread {
                        MimeTypesDeleteTask(this, count, deleted, fileList).run()
                        // The event carries fileType so its listeners can tell which type changed.
                        LiveDataBus.Holder.INSTANCE.publish(DocumentScanner.EVENT_FILES_DELETED, String::class.java, fileType)
                    }
                }
            }.setNegativeButton("取消", null).show()
    }

    companion object {
        /**
         * Extra keys read back in onCreate and fileType.
         */
        const val EXTRA_TYPE = "show_mimetype"
        const val EXTRA_NAME = "folder_name"
        const val EXTRA_PATH = "folder_path"

        /**
         * folderName and folderPath may be null; FileAnalysisActivity, for one, passes no path.
         */
        @JvmStatic
        fun launch(context: Context, type: String?, folderName: String?, folderPath: String?) {
            context.startActivity(Intent(context, MimeTypesActivity::class.java)
                .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_NAME, folderName).putExtra(EXTRA_PATH, folderPath))
        }
    }
}
