/*
 * Lists screenshot images and deletes the ones the user ticks. The view model's screenshots and
 * toast LiveData reach the screen through observers, and paging goes through
 * ScreenshotLoadMoreListener. A row tap only flips the bean's isChecked flag, which
 * PictureListAdapter shows as 已选. Both observers are registered before viewModel.load() starts the
 * first load.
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
import com.noah.filemanager.databinding.ActivityScreenshotsPictureListBinding
import com.noah.filemanager.viewmodel.ScreenshotsViewModel
import unnamed.ScreenshotListObserver
import unnamed.ScreenshotLoadMoreListener
import unnamed.ScreenshotsToastObserver

/** 截图：存放在截图文件夹中的图片；点选后删除 */
class ScreenshotsPictureListActivity : AppCompatActivity() {

    lateinit var binding: ActivityScreenshotsPictureListBinding
    lateinit var viewModel: ScreenshotsViewModel
    val adapter = PictureListAdapter()

    /**
     * binding is lateinit, so calling this before onCreate has inflated it throws.
     */
    fun getRefreshLayout() = binding.refreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreenshotsPictureListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(MimeTypesActivity.EXTRA_NAME) ?: "截图"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        viewModel = ViewModelProvider(this)[ScreenshotsViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(ScreenshotLoadMoreListener(this), binding.recyclerView)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { it.isChecked = !it.isChecked }
            // The row must be bound again to show or hide its mark after the flag flips.
            adapter.notifyItemChanged(position)
        }
        viewModel.screenshots.observe(this, ScreenshotListObserver(this))
        viewModel.toast.observe(this, ScreenshotsToastObserver(this))
        binding.actionButton.setOnClickListener {
            it.isEnabled = false
            // Only ticked rows of the loaded data are passed, and with nothing ticked the list is
            // empty. The button is disabled first, so further taps do not start another delete.
            viewModel.delete(adapter.data.filter { bean -> bean.isChecked })
        }
        viewModel.load()
    }
}
