package com.noah.filemanager.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.noah.filemanager.databinding.ActivityRecentFilesBinding
import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.ui.ZFileListAdapter
import com.zp.z_file.util.ZFileUtil
import unnamed.RecentFilesObserver2

/** 最近文件：新的在前 */
class RecentFilesActivity : AppCompatActivity() {

    lateinit var binding: ActivityRecentFilesBinding
    val adapter = ZFileListAdapter(false)
    val recentFiles = ArrayList<ZFileBean>()
    val fileList: ArrayList<ZFileBean> get() = recentFiles
    /** 扫描到的最近文件 */
    val recentFilesData = MutableLiveData<List<ZFileBean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backView.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.itemClick = { v, _, bean -> openPath(bean.filePath, v) }
        recentFilesData.observe(this, RecentFilesObserver2(this))
        object : ZFileAsync(this, { list: MutableList<ZFileBean> ->
            binding.listSizeText.text = "共${list.size}项"
            recentFilesData.value = list
            Unit
        }) {
            override fun ooOo000o(filePath: String?) = DocumentScanner.recent()
        }.start(null as String?)
    }

    fun openPath(path: String, view: View) = ZFileUtil.openFile(path, view)
}
