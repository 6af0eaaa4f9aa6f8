/*
 * Shows recently used files in a plain list of names and sizes. onCreate wires the adapter and its
 * click handler and registers RecentFilesObserver2 on recentFilesData. It then starts a ZFileAsync
 * whose query returns DocumentScanner.recent(). openPath hands the path to checkFile with this
 * activity as context.
 */
package com.noah.filemanager.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.R
import com.noah.filemanager.databinding.ActivityRecentFilesBinding
import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean
import unnamed.FileBean
import unnamed.RecentFileClickListener2
import unnamed.RecentFilesObserver2
import unnamed.checkFile

/** 最近文件：新的在前，点击交给 RecentFileClickListener2 */
class RecentFilesActivity : AppCompatActivity() {

    lateinit var binding: ActivityRecentFilesBinding
    val adapter: BaseQuickAdapter<FileBean, BaseViewHolder> =
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.zfile_item_list, null) {
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                helper.setText(R.id.zfile_list_item_name, item.fileName)
                helper.setText(R.id.zfile_list_item_info, item.size)
            }
        }
    val recentFiles = ArrayList<FileBean>()
    /**
     * This is an alias of recentFiles, not a copy, so a change made through either name is seen
     * through both.
     */
    val fileList: ArrayList<FileBean> get() = recentFiles
    /** 扫描到的最近文件 */
    val recentFilesData = MutableLiveData<List<FileBean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backView.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(RecentFileClickListener2(this))
        recentFilesData.observe(this, RecentFilesObserver2(this))
        // The callback first shows the raw result count, so 12 results give 共12项. It then maps
        // each ZFileBean through DocumentScanner.recentBean into recentFilesData, which delivers
        // the list to RecentFilesObserver2.
        object : ZFileAsync(this, { list: MutableList<ZFileBean> ->
            binding.listSizeText.text = "共${list.size}项"
            recentFilesData.value = list.map(DocumentScanner::recentBean)
            Unit
        }) {
            // queryByPath ignores its argument, which is why start is given a null path.
            override fun queryByPath(filePath: String?) = DocumentScanner.recent()
        }.start(null as String?)
    }

    /** 打开文件（文件已不在时提示） */
    fun openPath(path: String, isPreview: Boolean) = checkFile(this, path, isPreview)
}
