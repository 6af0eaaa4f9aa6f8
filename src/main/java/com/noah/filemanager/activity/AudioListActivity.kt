/*
 * onCreate wires the list and buttons, then calls refreshData, which scans on a worker thread and
 * passes the result to updateFileList on the UI thread. The adapter keeps the full scan in
 * fileList, together with the current sort, order and filter, which the filter and layout
 * listeners read back when they redraw the list. The action button or a long press puts the
 * adapter into edit mode, where a tap toggles a row's check mark. deleteSelected removes the
 * checked files on a worker thread, then DeleteFilesTask updates the list and a delete event is
 * published.
 */
package com.noah.filemanager.activity

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xm.ark.adcore.core.AdWorker
import androidx.recyclerview.widget.LinearLayoutManager
import com.noah.filemanager.R
import com.noah.filemanager.adapter.AudioListAdapter
import com.noah.filemanager.adapter.FiltratePopWindowAdapter
import com.noah.filemanager.bean.FiltrateItem
import com.noah.filemanager.bean.SortType
import com.noah.filemanager.bean.ViewLayoutType
import com.noah.filemanager.databinding.ActivityAudioListBinding
import com.noah.filemanager.dialog.FilterDialog
import com.noah.filemanager.dialog.SelectViewLayoutDialog
import com.noah.filemanager.dialog.SortDialog
import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.ZFileUtil
import unnamed.AudioListBackListener
import unnamed.AudioListItemClickListener
import unnamed.AudioListItemLongClickListener
import unnamed.DeleteFilesTask
import unnamed.FiltrateClickListener
import unnamed.LiveDataBus
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

/** 音频列表：扫描外部存储中的音频，“更多”中刷新、筛选、显示方式、排序，点击播放，长按进入编辑后多选删除 */
class AudioListActivity : AppCompatActivity() {

    /** 页面的广告（其广告位在代码中未给出，没有创建） */
    var adWorker: AdWorker? = null

    lateinit var binding: ActivityAudioListBinding
    @JvmField
    var audioAdapter: AudioListAdapter? = null
    var filterDialog: FilterDialog? = null
    var sortDialog: SortDialog? = null
    var selectViewLayoutDialog: SelectViewLayoutDialog? = null
    var filtratePopupWindow: PopupWindow? = null
    val filtratePop get() = filtratePopupWindow
    var filtratePopupView: View? = null
    var filtrateAdapter: FiltratePopWindowAdapter? = null
    val filtrateItems = arrayListOf(
        FiltrateItem(FiltrateItem.Type.Refresh, "刷新"),
        FiltrateItem(FiltrateItem.Type.Filter, "筛选"),
        FiltrateItem(FiltrateItem.Type.Layout, "显示方式"),
        FiltrateItem(FiltrateItem.Type.Sort, "排序")
    )

    /**
     * Throws if called before onCreate has created the adapter.
     */
    fun getAudioAdapter(): AudioListAdapter = audioAdapter!!

    /** 列表的数据（全部音频在 fileList） */
    fun getAudioData() = getAudioAdapter()

    /**
     * Returns the activity itself.
     */
    fun filtrateData() = this

    val viewState get() = getAudioAdapter()

    /**
     * A plain findViewById on every call; nothing is cached.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<View>(R.id.iv_back).setOnClickListener(AudioListBackListener(this))
        findViewById<View>(R.id.iv_more).setOnClickListener(FiltrateClickListener(this))
        val adapter = AudioListAdapter()
        audioAdapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(AudioListItemClickListener(this))
        adapter.setOnItemLongClickListener(AudioListItemLongClickListener(this))
        // A tap flips the row's check mark and redraws only that row; if getItem returns null,
        // only the redraw happens.
        adapter.itemClickListener = { position ->
            adapter.getItem(position)?.let { it.isChecked = !it.isChecked }
            adapter.notifyItemChanged(position)
        }
        binding.actionButton.setOnClickListener { enterEditMode() }
        binding.selectAllButton.setOnClickListener {
            // If any row is unchecked, all become checked, otherwise all are cleared. For example,
            // with 3 rows and 2 checked, all 3 end up checked, and a second tap clears all 3.
            val all = adapter.data.any { !it.isChecked }
            adapter.data.forEach { it.isChecked = all }
            adapter.notifyDataSetChanged()
        }
        binding.deleteButton.setOnClickListener { deleteSelected() }
        refreshData()
    }

    /** 在子线程扫描音频后显示 */
    fun refreshData() {
        thread {
            val audios = ArrayList(DocumentScanner.scan(DocumentScanner.TYPE_AUDIO))
            runOnUiThread {
                // If the adapter is gone, the scan result is dropped.
                val adapter = audioAdapter ?: return@runOnUiThread
                adapter.fileList = audios
                // Reapplies the current sort, order and filter, so a refresh keeps the user's
                // choices.
                updateFileList(audios, adapter.sortMode, adapter.sortOrder, adapter.filterMode)
                // With no audio at all, the edit button stays disabled.
                binding.actionButton.isEnabled = audios.isNotEmpty()
            }
        }
    }

    /** 按筛选条件与排序方式显示 files */
    fun updateFileList(files: List<ZFileBean>, sortMode: SortType, sortOrder: Int, filterMode: ((ZFileBean) -> Boolean)?) {
        val adapter = getAudioAdapter()
        adapter.sortMode = sortMode
        adapter.sortOrder = sortOrder
        adapter.filterMode = filterMode
        // Filters first, then sorts; a null filter keeps every file.
        val sorted = DocumentScanner.sort(files.filter { filterMode == null || filterMode(it) }, sortMode)
        // sortOrder 1 reverses the sorted list, so an ascending A, B, C shows as C, B, A; any
        // other value keeps the sort's order.
        adapter.setNewData(ArrayList(if (sortOrder == 1) sorted.reversed() else sorted))
        // The count and the empty view follow the filtered list that is shown, not fileList.
        findViewById<TextView>(R.id.tv_list_size).text = "共${adapter.data.size}项"
        findViewById<View>(R.id.tv_empty).visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    fun enterEditMode() {
        // The adapter reads the flag when it rebinds rows, hence the full notifyDataSetChanged.
        getAudioAdapter().isEditMode = true
        getAudioAdapter().notifyDataSetChanged()
        binding.actionButton.visibility = View.GONE
        binding.editLayout.visibility = View.VISIBLE
    }

    /** 删除勾选的音频（子线程），完成后由 DeleteFilesTask 更新列表 */
    private fun deleteSelected() {
        val adapter = getAudioAdapter()
        // Snapshot of the shown rows taken before deleting, handed to DeleteFilesTask so it sees
        // the list as it was.
        val files = ArrayList(adapter.data)
        val selected = ArrayList(files.filter { it.isChecked })
        // With nothing checked, the tap does nothing.
        if (selected.isEmpty()) return
        // Both buttons are disabled so no second delete or select-all runs while files are being
        // removed.
        binding.deleteButton.isEnabled = false
        binding.selectAllButton.isEnabled = false
        thread {
            // Keeps only the files deleteFile reports as removed, so the count can be lower than
            // the number checked; for example, 5 checked with 1 failure gives 4.
            val deleted = ArrayList(selected.filter { ZFileUtil.deleteFile(it.filePath) })
            val count = Ref.IntRef()
            count.element = deleted.size
            runOnUiThread {
                DeleteFilesTask(this, count, deleted, files).run()
                // The event carries TYPE_AUDIO so its listeners can tell which file type changed.
                LiveDataBus.Holder.INSTANCE.publish(DocumentScanner.EVENT_FILES_DELETED, String::class.java, DocumentScanner.TYPE_AUDIO)
            }
        }
    }

    companion object {
        /** 列表当前的筛选页 */
        @JvmField
        var listIndex = 0
    }
}
