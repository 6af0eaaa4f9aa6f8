package com.noah.filemanager.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noah.filemanager.R
import com.noah.filemanager.adapter.SmartPictureItemAdapter
import com.noah.filemanager.bean.DatePictureItem
import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean
import unnamed.FileFormatter

/** 智能相册：截图一组，其余图片按拍摄（修改）日期分组 */
class SmartPictureActivity : AppCompatActivity() {

    val groupAdapter = SmartPictureItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mimetypes)
        findViewById<TextView>(R.id.tv_title).text = "智能相册"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_sort).visibility = View.GONE
        findViewById<View>(R.id.btn_delete).visibility = View.GONE
        val recycler = findViewById<RecyclerView>(R.id.rv_files)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = groupAdapter
        groupAdapter.onItemClick = { position, item ->
            val target = if (position == 0) ScreenshotsPictureListActivity::class.java else SmartPictureListActivity::class.java
            startActivity(Intent(this, target).putExtra(MimeTypesActivity.EXTRA_NAME, item.name))
        }
        object : ZFileAsync(this, { list: MutableList<ZFileBean> ->
            groupAdapter.setNewData(list.map { DatePictureItem(it.fileName, it.imageCount, it.originaSize, it.thumbPath) })
            findViewById<TextView>(R.id.tv_list_size).text = "共${list.size}组"
            Unit
        }) {
            override fun ooOo000o(filePath: String?): List<ZFileBean> {
                val images = DocumentScanner.scan(DocumentScanner.TYPE_IMAGE)
                val shots = images.filter { it.filePath.lowercase().contains("screenshot") }
                val groups = ArrayList<ZFileBean>()
                groups.add(group("截图", shots))
                (images - shots.toSet()).groupBy { it.date.take(10) }.toSortedMap(reverseOrder())
                    .forEach { (day, list) -> groups.add(group(day, list)) }
                return groups
            }
        }.start(null as String?)
    }

    private fun group(name: String, images: List<ZFileBean>) = ZFileBean(
        name, false, images.firstOrNull()?.filePath ?: "", "${images.size}张",
        size = FileFormatter.formatSize(images.sumOf { it.originaSize }), originaSize = images.sumOf { it.originaSize }, folderName = name,
        thumbPath = images.firstOrNull()?.filePath ?: "", imageCount = images.size
    )
}
