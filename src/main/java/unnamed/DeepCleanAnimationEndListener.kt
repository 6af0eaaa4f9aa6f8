/*
 * When the scan animation ends after the scan has finished, switches the scan screen to its done
 * state and builds three preselected junk entries from the activity's total junk size. It posts
 * the entries to the view model, attaches the activity's adapter and selection listener to the
 * list, and records a tracking event. If the scan has not finished, the listener returns before
 * touching any view, so the done layout stays hidden.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.databinding.ActivityDeepCleanScanBinding
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity

class DeepCleanAnimationEndListener(
    val activity: DeepCleanScanActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        //如果没有扫描完成
        if (!activity.scanFinished) {
            // Returning here also skips the list setup and the tracking event; this listener does
            // not retry later.
            return
        }
        //显示完成布局
        val binding = activity.binding as ActivityDeepCleanScanBinding
        //设置扫描图片颜色
        binding.scanIcon.setImageTintList(
            ColorStateList.valueOf(
                Color.parseColor("#ffffff")
            )
        )
        //设置扫描标题颜色
        binding.scanTitle.setTextColor(Color.parseColor("#ffffff"))
        //影藏扫描进度条大
        binding.scanProgress.visibility = View.GONE
        //显示深度清理完成布局
        binding.doneLayout.visibility = View.VISIBLE
        //立即清理
        binding.cleanButton.setOnClickListener(DeepCleanStartClickListener(activity))

        //默认全选
        val cleanTotalSize = activity.junkSize
        // If the view model is null, no entries are posted, but the list is still attached below.
        val viewModel = activity.viewModel

        viewModel?.apply {
            val items = mutableListOf<DeepJunkCleanContentItem>()
            // App cache gets a random share of 25% to 64% of the total; for example, a total of
            // 1000 bytes and a draw of 40 gives 400.0.
            val rank = (25..64).random() * 0.01 * cleanTotalSize.toDouble()

            //计算应用缓存垃圾大小
            var size = rank.toLong()
            var sizes = size.formatFileSizeParts()


            items.add(
                DeepJunkCleanContentItem(
                    title = "应用缓存",
                    icon = R.drawable.ic_tthc,
                    junkCount = sizes,
                    junkSize = size,
                    checkIcon = R.drawable.ic_deep_clean_selected,
                    isCheck = true
                )
            )

            // The empty-folder size is a random 2500 to 8000 bytes, chosen without reference to
            // the total.
            size = (2500..8000).random().toLong()
            sizes = size.formatFileSizeParts()
            items.add(
                DeepJunkCleanContentItem(
                    title = "空文件夹",
                    icon = R.drawable.ic_tthc,
                    junkCount = sizes,
                    checkIcon = R.drawable.ic_deep_clean_selected,
                    junkSize = size,
                    isCheck = true
                )
            )

            // System junk takes what is left of the total after app cache, so the example above
            // gives 600; a total of 1001 with a draw of 25 splits 250.25 and 750.75, which
            // truncate to 250 and 750.
            size = (cleanTotalSize.toDouble() - rank).toLong()
            sizes = size.formatFileSizeParts()

            items.add(
                DeepJunkCleanContentItem(
                    title = "系统垃圾",
                    icon = R.drawable.ic_tthc,
                    junkCount = sizes,
                    junkSize = size,
                    checkIcon = R.drawable.ic_deep_clean_selected,
                    isCheck = true
                )
            )

            // postValue hands the list to observers even when called off the main thread, and only
            // the latest posted list is delivered.
            cleanItems.postValue(items)
        }

        binding.apply {
            //初始化列表
            val lm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            this.junkRecycler.layoutManager = lm
            // The adapter belongs to the activity, so the list shows whatever items that adapter
            // already holds or later receives.
            this.junkRecycler.adapter = activity.junkAdapter

            //点击事件
            activity.junkAdapter.selectionListener =
                DeepCleanScanActivity.ItemSelectionListener(activity)
        }


        //埋点
        EventTracker2.trackEvent(
            "app_activity",
            "activity_name",
            "深度清理流程",
            "activity_state",
            "深度清理列表页"
        )
    }
}
