package com.noah.filemanager.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noah.filemanager.R
import com.noah.filemanager.bean.SortType
import com.noah.filemanager.databinding.ActivityMimetypesBinding
import com.noah.filemanager.dialog.FilterDialog
import com.noah.filemanager.dialog.SortDialog
import com.noah.filemanager.util.DocumentScanner
import com.xm.ark.adcore.core.AdWorker
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.ui.ZFileListAdapter
import com.zp.z_file.util.ZFileUtil
import unnamed.LiveDataBus

/** 某一类文件（或某文件夹中该类文件）的列表：排序、打开、多选删除 */
open class MimeTypesActivity : AppCompatActivity() {

    val fileAdapter = ZFileListAdapter(true)
    /** 当前列表（已排序） */
    val files = ArrayList<ZFileBean>()
    var sortType: SortType = SortType.Date
    var sortDialog: SortDialog? = null
    /** 扫描到的全部文件（筛选前） */
    val loadedFiles = ArrayList<ZFileBean>()
    var filterDialog: FilterDialog? = null
    lateinit var binding: ActivityMimetypesBinding
    /** 页面底部的广告，AdCloseListener 显示/收起其容器（广告位在代码中未给出，没有创建） */
    var adWorker: AdWorker? = null

    /** 列出的文件类型 */
    open val fileType: String? get() = intent.getStringExtra(EXTRA_TYPE).let { if (it == "images") DocumentScanner.TYPE_IMAGE else it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMimetypesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(EXTRA_NAME) ?: fileType ?: ""
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val recycler = findViewById<RecyclerView>(R.id.rv_files)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = fileAdapter
        fileAdapter.itemClick = { v, _, bean -> ZFileUtil.openFile(bean.filePath, v) }
        findViewById<View>(R.id.tv_sort).setOnClickListener {
            val dialog = sortDialog ?: SortDialog(this).also { sortDialog = it }
            dialog.onSortSelected = { type ->
                sortType = type ?: SortType.Date
                showFiles(files)
            }
            dialog.show()
        }
        val filter = findViewById<View>(R.id.tv_filter)
        filter.visibility = View.VISIBLE
        filter.setOnClickListener {
            val dialog = filterDialog ?: FilterDialog(this).also { filterDialog = it }
            dialog.onFilterApply = { minSize, maxSize, fromTime ->
                showFiles(loadedFiles.filter {
                    (minSize == null || it.originaSize in minSize..maxSize!!) &&
                        (fromTime == null || (it.originalDate.toLongOrNull() ?: 0L) >= fromTime)
                })
            }
            dialog.onReset = { showFiles(loadedFiles) }
            dialog.show()
        }
        findViewById<View>(R.id.btn_delete).setOnClickListener { deleteSelected() }
        refreshData()
    }

    /** 在子线程扫描后显示 */
    fun refreshData() {
        val type = fileType
        val dir = intent.getStringExtra(EXTRA_PATH)
        object : ZFileAsync(this, { list: MutableList<ZFileBean> ->
            loadedFiles.clear()
            loadedFiles.addAll(list)
            showFiles(list)
        }) {
            override fun ooOo000o(filePath: String?) = loadFiles(type, filePath)
        }.start(dir)
    }

    /** 在子线程读取要列出的文件 */
    open fun loadFiles(type: String?, dir: String?): List<ZFileBean> = DocumentScanner.scan(type, dir)

    fun showFiles(list: List<ZFileBean>) {
        val sorted = DocumentScanner.sort(list, sortType)
        files.clear()
        files.addAll(sorted)
        fileAdapter.setDatas(sorted)
        findViewById<TextView>(R.id.tv_list_size).text = "共${sorted.size}项"
        findViewById<View>(R.id.tv_empty).visibility = if (sorted.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun deleteSelected() {
        val selected = fileAdapter.selectedList
        if (selected.isEmpty()) {
            Toast.makeText(this, "请选择要删除的文件", Toast.LENGTH_SHORT).show()
            return
        }
        AlertDialog.Builder(this).setMessage("确定删除选中的${selected.size}个文件吗？")
            .setPositiveButton("删除") { d, _ ->
                d.dismiss()
                val deleted = selected.filter { ZFileUtil.deleteFile(it.filePath) }
                loadedFiles.removeAll(deleted.toSet())
                Toast.makeText(this, "已删除${deleted.size}个文件", Toast.LENGTH_SHORT).show()
                showFiles(files - deleted.toSet())
                LiveDataBus.Holder.INSTANCE.publish(DocumentScanner.EVENT_FILES_DELETED, String::class.java, fileType)
            }.setNegativeButton("取消", null).show()
    }

    companion object {
        const val EXTRA_TYPE = "show_mimetype"
        const val EXTRA_NAME = "folder_name"
        const val EXTRA_PATH = "folder_path"

        @JvmStatic
        fun launch(context: Context, type: String?, folderName: String?, folderPath: String?) {
            context.startActivity(Intent(context, MimeTypesActivity::class.java)
                .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_NAME, folderName).putExtra(EXTRA_PATH, folderPath))
        }
    }
}
