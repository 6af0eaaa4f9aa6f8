/*
 * Builds the smart album page from one scan of all images. Inside ZFileAsync, queryByPath splits
 * the images into screenshots and the rest. It posts a summary of each to the two LiveData fields
 * and returns one ZFileBean per group, with the screenshot group always first. The callback turns
 * the groups into DatePictureItem rows, and taps open the screenshot list or the picture list.
 */
package com.noah.filemanager.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noah.filemanager.R
import com.noah.filemanager.adapter.SmartPictureItemAdapter
import com.noah.filemanager.bean.DatePictureItem
import com.noah.filemanager.bean.ScreenshotsInfo
import com.noah.filemanager.bean.SmartPictureInfo
import com.noah.filemanager.databinding.ActivitySmartPictureBinding
import com.noah.filemanager.util.DocumentScanner
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean
import unnamed.FileFormatter
import unnamed.SmartPictureInfoObserver
import unnamed.SmartPictureObserver
import unnamed.SmartPictureObserver2

/** 智能相册：截图与其余图片的概况（大小、封面），其下截图一组、其余图片按拍摄（修改）日期分组 */
class SmartPictureActivity : AppCompatActivity(), View.OnClickListener {

    val groupAdapter = SmartPictureItemAdapter()
    lateinit var binding: ActivitySmartPictureBinding
    /** 非截图图片的概况，SmartPictureObserver 与 SmartPictureInfoObserver 显示 */
    val pictureInfo = MutableLiveData<SmartPictureInfo>()
    /** 截图的概况，SmartPictureObserver2 显示 */
    val screenshotsInfo = MutableLiveData<ScreenshotsInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmartPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<TextView>(R.id.tv_title).text = "智能相册"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        pictureInfo.observe(this, SmartPictureObserver(this))
        // LiveData allows several observers, so both of these receive every posted
        // SmartPictureInfo.
        pictureInfo.observe(this, SmartPictureInfoObserver(this))
        screenshotsInfo.observe(this, SmartPictureObserver2(this))
        val recycler = findViewById<RecyclerView>(R.id.rv_files)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = groupAdapter
        // Position 0 is always the screenshot group, because queryByPath adds it first even when
        // it is empty. Any other row passes its day string as EXTRA_NAME, and
        // SmartPictureListActivity reads that as the day to show.
        groupAdapter.onItemClick = { position, item ->
            val target = if (position == 0) ScreenshotsPictureListActivity::class.java else SmartPictureListActivity::class.java
            startActivity(Intent(this, target).putExtra(MimeTypesActivity.EXTRA_NAME, item.name))
        }
        object : ZFileAsync(this, { list: MutableList<ZFileBean> ->
            groupAdapter.setNewData(list.map { DatePictureItem(it.fileName, it.imageCount, it.originaSize, it.thumbPath) })
            findViewById<TextView>(R.id.tv_list_size).text = "共${list.size}组"
            Unit
        }) {
            override fun queryByPath(filePath: String?): List<ZFileBean> {
                val images = DocumentScanner.scan(DocumentScanner.TYPE_IMAGE)
                val shots = images.filter(::isScreenshot)
                // Every image found in the screenshot set is removed, so each image lands in
                // exactly one of the two parts.
                val others = images - shots.toSet()
                // postValue is used rather than value, so these summaries can be sent from
                // whatever thread runs queryByPath.
                screenshotsInfo.postValue(ScreenshotsInfo(totalSize(shots), shots.firstOrNull()?.filePath ?: ""))
                pictureInfo.postValue(SmartPictureInfo(totalSize(others), others.firstOrNull()?.filePath ?: ""))
                val groups = ArrayList<ZFileBean>()
                groups.add(group("截图", shots))
                // Images are grouped by the first 10 characters of date, so images whose date
                // strings share those characters form one row. The groups are then ordered by that
                // key in reverse string order.
                others.groupBy { it.date.take(10) }.toSortedMap(reverseOrder())
                    .forEach { (day, list) -> groups.add(group(day, list)) }
                return groups
            }
        }.start(null as String?)
    }

    /** 截图一栏打开截图列表，图片一栏与“清理”打开全部图片的列表 */
    override fun onClick(v: View) {
        // No EXTRA_NAME is sent, so the picture list falls back to its 图片 title and to the
        // all-other-images mode.
        val target = if (v == binding.layoutScreenshots) ScreenshotsPictureListActivity::class.java else SmartPictureListActivity::class.java
        startActivity(Intent(this, target))
    }

    /**
     * An empty list gives an empty string instead of a formatted zero. For example, sizes 300 and
     * 700 are summed to 1000 before formatting.
     */
    private fun totalSize(images: List<ZFileBean>) = if (images.isEmpty()) "" else FileFormatter.formatSize(images.sumOf { it.originaSize })

    /**
     * Unlike totalSize, an empty group is still formatted, from a sum of 0, and its cover path is
     * empty.
     */
    private fun group(name: String, images: List<ZFileBean>) = ZFileBean(
        name, false, images.firstOrNull()?.filePath ?: "", "${images.size}张",
        size = FileFormatter.formatSize(images.sumOf { it.originaSize }), originaSize = images.sumOf { it.originaSize }, folderName = name,
        thumbPath = images.firstOrNull()?.filePath ?: "", imageCount = images.size
    )

    /**
     * isScreenshot joins folder and file name with a slash and lowercases the result. Folder
     * Screenshots with file a.png gives screenshots/a.png and matches, and a file name that
     * contains the word matches too.
     */
    companion object {
        /** 截图：所在文件夹或文件名中有 screenshot 的图片 */
        @JvmStatic
        fun isScreenshot(image: ZFileBean) = "${image.folderName}/${image.fileName}".lowercase().contains("screenshot")
    }
}
