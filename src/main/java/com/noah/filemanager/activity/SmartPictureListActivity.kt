/*
 * Shows one day's images or all non-screenshot images, and deletes a selection. onCreate picks the
 * type from EXTRA_NAME and hands the day to the view model. It links the adapter's best-path
 * lookup to the view model, attaches paging, the observers and the keep-best check box, and then
 * requests the first page.
 */
package com.noah.filemanager.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.noah.filemanager.R
import com.noah.filemanager.adapter.PictureListAdapter
import com.noah.filemanager.databinding.ActivitySmartPictureListBinding
import com.noah.filemanager.viewmodel.SmartPictureListViewModel
import unnamed.SmartPictureCheckedListener
import unnamed.SmartPictureListLoadMoreListener
import unnamed.SmartPictureListObserver
import unnamed.SmartPictureToastObserver

/** 智能相册中的图片：某一天的（TYPE_MAIN，日期来自 EXTRA_NAME）或全部非截图图片（TYPE_OTHER）；“保留最佳”后删除其余 */
class SmartPictureListActivity : AppCompatActivity() {

    lateinit var binding: ActivitySmartPictureListBinding
    private lateinit var viewModel: SmartPictureListViewModel
    private val adapter = PictureListAdapter()
    var pictureType = TYPE_MAIN
    val type get() = pictureType
    /** 分页读图片的是页面的 view model */
    val loader get() = viewModel

    fun getPictureAdapter() = adapter
    /**
     * Each pair of accessors returns the same instance. viewModel is lateinit, so the view-model
     * accessors throw before onCreate.
     */
    fun pictureAdapter() = adapter
    fun getPictureViewModel() = viewModel
    fun pictureViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmartPictureListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val day = intent.getStringExtra(MimeTypesActivity.EXTRA_NAME)
        // A missing extra selects TYPE_OTHER. Any string selects TYPE_MAIN and also becomes the
        // title.
        pictureType = if (day == null) TYPE_OTHER else TYPE_MAIN
        findViewById<TextView>(R.id.tv_title).text = day ?: "图片"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        viewModel = ViewModelProvider(this)[SmartPictureListViewModel::class.java]
        // day is set before loadPage runs, so the first page already uses it.
        viewModel.day = day
        // This is a lambda, not a copied set, so every row bind reads the view model's current
        // bestPaths.
        adapter.bestPaths = { viewModel.bestPaths }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(SmartPictureListLoadMoreListener(this), binding.recyclerView)
        viewModel.entries.observe(this, SmartPictureListObserver(this))
        viewModel.toast.observe(this, SmartPictureToastObserver(this))
        binding.keepBestBox.setOnCheckedChangeListener(SmartPictureCheckedListener(this))
        binding.actionButton.setOnClickListener {
            it.isEnabled = false
            viewModel.deleteSelected()
        }
        loader.loadPage(if (type == DEFAULT_TYPE) 1000 else 2000)
    }

    companion object {
        const val TYPE_MAIN = "main"
        const val TYPE_OTHER = "other"
        const val DEFAULT_TYPE = TYPE_MAIN
    }
}
