/*
 * Reuses the file-type page's layout, with its sort and delete controls hidden, to list folders
 * holding images. FolderScanAsync scans for the image suffixes and calls back with the folder
 * list, which fills the adapter, the count and the empty view. Tapping a folder opens
 * MimeTypesActivity for images, limited to that folder's path.
 */
package com.noah.filemanager.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noah.filemanager.R
import com.noah.filemanager.databinding.ActivityMimetypesBinding
import com.noah.filemanager.util.DocumentScanner
import com.xm.ark.adcore.core.AdWorker
import com.zp.z_file.ui.ZFileListAdapter
import unnamed.FolderScanAsync

/** 含图片的文件夹，点开为该文件夹的图片 */
class ImageFolderActivity : AppCompatActivity() {

    val folderAdapter = ZFileListAdapter(false)
    lateinit var binding: ActivityMimetypesBinding
    /** 页面底部的广告（其广告位在代码中未给出，没有创建） */
    var adWorker: AdWorker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMimetypesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<TextView>(R.id.tv_title).text = DocumentScanner.TYPE_IMAGE
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_sort).visibility = View.GONE
        findViewById<View>(R.id.btn_delete).visibility = View.GONE
        val recycler = findViewById<RecyclerView>(R.id.rv_files)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = folderAdapter
        // The folder's name becomes the next page's title, and its full path becomes that page's
        // folder path.
        folderAdapter.itemClick = { _, _, bean ->
            MimeTypesActivity.launch(this, DocumentScanner.TYPE_IMAGE, bean.folderName, bean.fullPath)
        }
        // The callback shows whatever list arrives; an empty one shows the empty view and
        // "共0个文件夹".
        FolderScanAsync(this) { list ->
            folderAdapter.setDatas(list)
            findViewById<TextView>(R.id.tv_list_size).text = "共${list.size}个文件夹"
            findViewById<View>(R.id.tv_empty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }.start(DocumentScanner.suffixes(DocumentScanner.TYPE_IMAGE))
    }

    companion object {
        @JvmField
        var folderIndex = 0
        @JvmField
        var stateFlag = 0

        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, ImageFolderActivity::class.java))
    }
}
