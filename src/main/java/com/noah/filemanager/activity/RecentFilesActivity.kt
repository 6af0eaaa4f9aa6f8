package com.noah.filemanager.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noah.filemanager.R
import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.ui.ZFileListAdapter
import com.zp.z_file.util.ZFileUtil

/** 最近文件：新的在前 */
class RecentFilesActivity : AppCompatActivity() {

    val adapter = ZFileListAdapter(false)
    val recentFiles = ArrayList<ZFileBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mimetypes)
        findViewById<TextView>(R.id.tv_title).text = "最近文件"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_sort).visibility = View.GONE
        findViewById<View>(R.id.btn_delete).visibility = View.GONE
        val recycler = findViewById<RecyclerView>(R.id.rv_files)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        adapter.itemClick = { v, _, bean -> openPath(bean.filePath, v) }
        object : ZFileAsync(this, { list: MutableList<ZFileBean> ->
            recentFiles.clear()
            recentFiles.addAll(list)
            adapter.setDatas(list)
            findViewById<TextView>(R.id.tv_list_size).text = "共${list.size}项"
            findViewById<View>(R.id.tv_empty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            Unit
        }) {
            override fun ooOo000o(filePath: String?) = DocumentScanner.recent()
        }.start(null as String?)
    }

    fun openPath(path: String, view: View) = ZFileUtil.openFile(path, view)
}
