/*
 * Runs the deep-clean scan screen. Creation records an analytics event and a result-page source
 * value. initData builds a view model whose cleanItems are observed and fills a list with three
 * fixed categories. initView starts a junk size scan, a background task that streams scanned paths
 * onto the screen, and a five-second progress animation whose end goes to a listener. Checked rows
 * in junkAdapter drive updateCleanButton, which totals their sizes into the button and size
 * labels; startCleanAnim waits three seconds, runs the engine clean, opens the result page and
 * closes this screen.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.databinding.ActivityDeepCleanScanBinding
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.viewmodel.DeepCleanViewModel
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.quavafen.base_clean.core.CleanEngine
import com.xmiles.tool.base.activity.AbstractActivity
import java.util.concurrent.Executors
import kotlinx.android.synthetic.main.activity_deep_clean_scan.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdLoaderFactory
import unnamed.Checks
import unnamed.CheckedChangeHandler
import unnamed.DeepCleanAnimationEndListener
import unnamed.DeepCleanCloseListener
import unnamed.DeepCleanScanObserver
import unnamed.DeepJunkCleanContentItem
import unnamed.EventTracker
import unnamed.EventTracker2
import unnamed.FileSizeUtils
import unnamed.JunkCleanContentItem
import unnamed.RandomPathTask

/**
 * junkSize is shared state: the scan callback writes it, updateCleanButton recomputes it from
 * checked rows, and startCleanAnim reads whatever value is current when the clean finishes.
 */
@SuppressLint("NonConstantResourceId")
class DeepCleanScanActivity : AbstractActivity<ActivityDeepCleanScanBinding>() {
    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fully transparent ARGB colour, applied before super.onCreate runs.
        AdLoaderFactory.setStatusBarColor(this, Color.parseColor("#00000000"))
        super.onCreate(savedInstanceState)
        EventTracker.trackEvent(
            "DeepClean",
            "activity_state",
            "清理扫描页展示"
        )
        // Writes a static field on the result page class, so the value stays set for any result
        // page opened later in this process until something changes it.
        NewResultPageActivity.sourceType = 6
    }

    /**进度条动画*/
    private var progressAnimator: ObjectAnimator? = null

    /**是否扫描完成*/
    var scanFinished: Boolean = false

    override fun getBinding(inflater: LayoutInflater): ActivityDeepCleanScanBinding =
        ActivityDeepCleanScanBinding.inflate(inflater)

    override fun initData() {
        // Scoped to this activity's viewModelStore, so the same view model instance survives
        // configuration changes.
        viewModel =
            ViewModelProvider(
                viewModelStore,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            )[DeepCleanViewModel::class.java]
        // The observer is bound to this activity's lifecycle and only receives updates while the
        // activity is started.
        viewModel?.cleanItems?.observe(this, DeepCleanScanObserver(this))

        rv?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Three fixed rows, each preset as checked, with an empty size pair.
        val data: MutableList<JunkCleanContentItem> =
            ArrayList()
        data.add(
            JunkCleanContentItem(
                "顽固内存铲除", R.drawable.icon_deep_clean3,
                Pair("", ""), R.drawable.icon_check_selected, true
            )
        )
        data.add(
            JunkCleanContentItem(
                "APP卡慢加速", R.drawable.icon_deep_clean2,
                Pair("", ""), R.drawable.icon_check_selected, true
            )
        )
        data.add(
            JunkCleanContentItem(
                "系统碎片清理", R.drawable.icon_deep_clean1,
                Pair("", ""), R.drawable.icon_check_selected, true
            )
        )
        contentAdapter =
            object :
                BaseQuickAdapter<JunkCleanContentItem, BaseViewHolder>(
                    R.layout.item_deep_clean_content,
                    data
                ) {
                override fun convert(holder: BaseViewHolder, item: JunkCleanContentItem) {
                    holder.oo0OOo(R.id.item_left_icon, item.icon)
                        .setText(R.id.item_title, item.title)
                    // The checkbox is hidden, so these rows only display an icon and a title.
                    holder.itemView.findViewById<AppCompatCheckBox>(R.id.item_check_check_box)?.visibility =
                        View.GONE
                }
            }
        rv?.adapter = contentAdapter
    }

    override fun initView() {
        BarUtils.setStatusBarVisibility(this, false)
        binding.iconWhiteBack.setOnClickListener(DeepCleanCloseListener(this))
        binding.iconWhiteBack.imageTintList =
            ColorStateList.valueOf(Color.parseColor("#333333"))
        binding.tvTitle.setTextColor(Color.parseColor("#333333"))
        // The callback stores the scanned size and marks the scan as finished; a later
        // updateCleanButton call resets and replaces this size.
        CleanEngine.getScanJunkSize(CommonApp.get().getContext(), { size, _ ->
            junkSize = size
            val junkSizeStr = FileSizeUtils.formatFileSizeParts(junkSize)
            scanFinished = true
            LogUtils.log("扫描的垃圾大小为:$junkSize")
        }, { }, true)
        // A new single-thread executor is created on each initView call. Each reported path is
        // posted to the main dispatcher because the text view may only be changed on the main
        // thread.
        Executors.newSingleThreadExecutor().execute(RandomPathTask {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvFilePath.text =
                    "正在扫描：$it"
            }
        })

        // Animates progress from 0 to 100 over 5000 ms, moving fast at first and slowing near the
        // end.
        progressAnimator =
            ObjectAnimator.ofInt(binding.deepCleanScanProgressBar, "progress", 0, 100).apply {
                duration = 5000
                interpolator = DecelerateInterpolator()
                addListener(DeepCleanAnimationEndListener(this@DeepCleanScanActivity))
            }
        progressAnimator?.start()
        EventTracker2.trackEvent("app_activity", "activity_name", "深度清理流程", "activity_state", "深度清理扫描")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the animator and drops its listeners so nothing keeps a reference to this
        // destroyed activity.
        progressAnimator?.apply {
            cancel()
            removeAllListeners()
            progressAnimator = null
        }
    }

    var junkAdapter: DeepJunkAdapter =
        DeepJunkAdapter(R.layout.item_deep_clean_content2, ArrayList())

    var junkSize: Long = 0
    var contentAdapter: BaseQuickAdapter<JunkCleanContentItem, BaseViewHolder>? =
        null


    /**更新清理按钮*/
    @SuppressLint("SetTextI18n")
    fun updateCleanButton() {
        // Resets before summing, so the total reflects only rows checked now. Example: checked
        // rows of 1024 and 2048 bytes give 3072.
        junkSize = 0
        val checkedItems = junkAdapter.data.filter { it.isCheck }
        if (checkedItems.isNotEmpty()) {
            // The labels are rewritten on every pass, so after the last checked row they show the
            // full running total.
            checkedItems.forEachIndexed { index, deepJunkCleanContentItem ->
                junkSize += deepJunkCleanContentItem.junkSize
                val junkSizeStr = FileSizeUtils.formatFileSizeParts(junkSize)
                binding.btScan.text =
                    "立即清理 (${junkSizeStr.first}${junkSizeStr.second})"
                binding.btScan.setBackgroundResource(R.drawable.corners_8_ff2196ff)
                binding.btScan.setTextColor(Color.parseColor("#ffffffff"))
                binding.tvJunkSize.text =
                    junkSizeStr.first
                binding.tvUnit.text =
                    junkSizeStr.second
            }
        } else {
            // No row is checked: the button shows the empty text in grey with an outline
            // background, and the size reads 0 B.
            binding.btScan.text =
                "暂无清理"
            binding.btScan.setTextColor(Color.parseColor("#ff888888"))
            binding.btScan.setBackgroundResource(R.drawable.corners_8_stroke_ffdddddd)
            binding.tvJunkSize.text =
                "0"
            binding.tvUnit.text =
                "B"
        }
    }

    var junkItems: List<DeepJunkCleanContentItem> = emptyList()
    var viewModel: DeepCleanViewModel? = null
    fun startCleanAnim() {
        // Runs in lifecycleScope, so if the activity is destroyed during the three-second delay,
        // the coroutine is cancelled and cleanJunk never starts.
        lifecycleScope.launch {
            delay(3000)
            CleanEngine.cleanJunk { _ ->
                EventTracker2.trackEvent("app_activity", "activity_name", "深度清理流程", "activity_state", "深度清理完成")
                // Formats junkSize as it stands when the clean callback runs.
                val junkSizeStr = FileSizeUtils.formatFileSizeParts(junkSize)
                NewResultPageActivity.start(
                    0,
                    "清理完成",
                    "深度清理页",
                    "手机清理",
                    "已清理",
                    "${junkSizeStr.first}${junkSizeStr.second}垃圾",
                    this@DeepCleanScanActivity,
                    true
                )
                EventTracker.trackEvent(
                    "DeepClean",
                    "activity_state",
                    "清理结果页展示"
                )
                EventTracker2.trackEvent("app_activity", "activity_name", "深度清理流程", "activity_state", "深度清理结果页")
                // Closes this screen after opening the result page, so going back does not return
                // to the scan.
                finish()

            }
        }

    }

    /**
     * Binds the deep-junk rows, each with an icon, a title, a count and a checkbox whose state is
     * kept on the item.
     */
    class DeepJunkAdapter(layoutResId: Int, data: MutableList<DeepJunkCleanContentItem>?) :
        BaseQuickAdapter<DeepJunkCleanContentItem, BaseViewHolder>(
            layoutResId,
            data
        ) {

        /**
         * Nullable callback of position and checked state; ItemSelectionListener matches this
         * type.
         */
        var selectionListener: ((Int, Boolean) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: DeepJunkCleanContentItem) {
            holder.oo0OOo(R.id.item_left_icon, item.icon)
                .setText(R.id.item_title, item.title)
                .setText(R.id.item_junk_number, item.junkCount.first + item.junkCount.second)
            val checkBox: CheckBox? =
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.item_check_check_box)
            val checked = item.isCheck
            // Detaches the old listener before restoring the checked state, so a recycled view
            // does not report the previous item's change while the new state is set.
            checkBox?.setOnCheckedChangeListener(null)
            holder.ooOOooOo(R.id.item_check_check_box, true).also {
                (holder.getView<View>(R.id.item_check_check_box) as? Checkable)?.isChecked = checked
            }
            // Reattaches a handler built for this row's item and holder.
            checkBox?.setOnCheckedChangeListener(CheckedChangeHandler(item, this, holder))
            // Only the last row hides its divider.
            if (holder.adapterPosition == itemCount - 1) {
                holder.ooOOooOo(R.id.view_diver, false)
            }
        }
    }


    /**条目选中监听器*/
    class ItemSelectionListener(private val activity: DeepCleanScanActivity) : (Int, Boolean) -> Unit {
        /**
         * Ignores position and checked state and recomputes the whole total from the adapter's
         * data.
         */
        override fun invoke(position: Int, checked: Boolean) {
            activity.updateCleanButton()
        }
    }
}
