package com.lorvaria.cleaner.module.home.shortvideo

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.lorvaria.cleaner.module.home.shortvideo.adapter.ShortVideoAdapter
import com.lorvaria.cleaner.view.CleanCompleteLogoView
import com.xm.ark.adcore.core.AdWorker
import java.io.File
import java.util.concurrent.Executors
import unnamed.FileItem
import unnamed.FileUtils3
import unnamed.JunkCleanItem
import unnamed.SelectAllClickListener
import unnamed.ShortVideoBackClickListener
import unnamed.ShortVideoCleanClickListener
import unnamed.ShortVideoCleanHandler
import unnamed.TitleItem

/**
 * 短视频清理：扫描短视频应用在 Android/data 下的缓存文件，按应用分组列出，删除选中的文件后进入结果页
 * 状态：1 扫描中，2 清理中，3 扫描完成，4 清理完成
 */
@Route(path = "/boost/ShortVideoCleanActivity")
class ShortVideoCleanActivity : BaseActivity() {

    /** 清理按钮：按钮文字即 tvBtn */
    class CleanButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
        val tvBtn: TextView get() = this
    }

    var handler: Handler? = null
    val scanHandler: Handler? get() = handler

    var videoAdapter: ShortVideoAdapter? = null
    val adapter: ShortVideoAdapter? get() = videoAdapter
    val videoItems: List<JunkCleanItem> get() = videoAdapter?.data ?: emptyList()

    var selectedSize = 0L
    var garbageSize = 0L
    var flagPercent = ""
    var pageState = 0

    var adWorker: AdWorker? = null
    var adState = 0
    /** The result page's back interstitial failed to load or show (ResultAdListener). */
    var adFailed = false
    var pendingShowAd = false
    /** The ad (ShortVideoAdListener, ShortVideoAdListener2): its container, whether it has ended, whether it showed. */
    var adContainer: ViewGroup? = null
    var adFinished = false
    var adShowed = false
    var isLeaving = false
    var isResultShown = false
    var isBackPressed = false
    var isAnimationFinished = false

    var scanningLayout: View? = null
    var scanPathText: TextView? = null
    var resultHeaderView: View? = null
    var selectAllView: View? = null
    var resultListView: RecyclerView? = null
    var emptyResultView: View? = null
    var cleanButton: CleanButton? = null
    var cleaningLayout: View? = null
    var cleaningTipText: TextView? = null
    var rotateImage: ImageView? = null
    var tvSize: TextView? = null
    var tvUnit: TextView? = null
    var completeLogoView: CleanCompleteLogoView? = null
    var mResultLayout: View? = null
    var mSizeText: TextView? = null
    var mTitleText: TextView? = null
    var mFlagTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_short_video_clean)
        scanningLayout = findViewById(R.id.layout_scanning)
        scanPathText = findViewById(R.id.tv_scan_path)
        resultHeaderView = findViewById(R.id.layout_result_header)
        selectAllView = findViewById(R.id.iv_select_all)
        resultListView = findViewById(R.id.rv_video)
        emptyResultView = findViewById(R.id.tv_empty)
        cleanButton = findViewById(R.id.bt_clean)
        cleaningLayout = findViewById(R.id.layout_cleaning)
        cleaningTipText = findViewById(R.id.tv_cleaning_tip)
        rotateImage = findViewById(R.id.iv_rotate)
        tvSize = findViewById(R.id.tv_size)
        tvUnit = findViewById(R.id.tv_unit)
        completeLogoView = findViewById(R.id.iv_complete_logo)
        mResultLayout = findViewById(R.id.layout_result)
        mSizeText = findViewById(R.id.tv_result_size)
        mTitleText = findViewById(R.id.tv_result_title)
        mFlagTextView = findViewById(R.id.tv_flag)

        handler = Handler(Looper.getMainLooper(), ShortVideoCleanHandler(this))
        videoAdapter = ShortVideoAdapter(ArrayList()).apply {
            selectSizeListener = { size, selected ->
                selectedSize += if (selected) size else -size
                refreshCleanButton()
            }
        }
        resultListView?.layoutManager = LinearLayoutManager(this)
        resultListView?.adapter = videoAdapter
        findViewById<View>(R.id.iv_back).setOnClickListener(ShortVideoBackClickListener(this))
        // 扫描到的文件默认全部选中
        selectAllView?.isSelected = true
        selectAllView?.setOnClickListener(SelectAllClickListener(this))
        cleanButton?.setOnClickListener(ShortVideoCleanClickListener(this))

        updateState(1)
        Executors.newSingleThreadExecutor().execute { scan() }
    }

    /** 扫描各短视频应用的缓存文件夹，按应用分组 */
    private fun scan() {
        val dataDir = File(Environment.getExternalStorageDirectory(), "Android/data")
        val groups = ArrayList<JunkCleanItem>()
        var total = 0L
        for (packageName in SHORT_VIDEO_PACKAGES) {
            val files = File(dataDir, "$packageName/cache").walkTopDown().filter { it.isFile }.toList()
            if (files.isEmpty()) continue
            val title = TitleItem()
            title.title = appName(packageName)
            var groupSize = 0L
            for (file in files) {
                val item = FileItem()
                item.title = file.name
                item.subtitle = file.path
                item.fileSize = file.length()
                item.checked = true
                title.addSubItem(item)
                groupSize += item.fileSize
            }
            title.subtitle = FileUtils3.formatSize(groupSize)
            groups.add(title)
            total += groupSize
        }
        runOnUiThread {
            selectedSize = total
            refreshCleanButton()
            handler?.obtainMessage(11, groups)?.sendToTarget()
        }
    }

    private fun appName(packageName: String): String = try {
        packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

    private fun refreshCleanButton() {
        cleanButton?.tvBtn?.text = getString(R.string.short_video_all_clean_size, FileUtils3.formatSize(selectedSize))
    }

    fun setStatus(state: Int) = updateState(state)

    fun updateState(state: Int) {
        pageState = state
        scanningLayout?.visibility = if (state == 1) View.VISIBLE else View.GONE
        resultHeaderView?.visibility = if (state == 3) View.VISIBLE else View.GONE
        cleaningLayout?.visibility = if (state == 2 || state == 4) View.VISIBLE else View.GONE
        if (state != 3) {
            resultListView?.visibility = View.GONE
            cleanButton?.visibility = View.GONE
        }
    }

    fun showResult() = jumpToResult()

    fun onCleanFinished() = jumpToResult()

    /** The reward video has played to its end (103): the page goes on to the result. */
    fun checkAdResult() {
        if (adState == 103) jumpToResult()
    }

    /** 进入结果页，显示已清理的大小 */
    fun jumpToResult() {
        if (isResultShown) return
        isResultShown = true
        NewResultPageActivity.startResultPage(
            0,
            getString(R.string.short_video_clean_complete),
            "短视频清理页",
            getString(R.string.short_video_title),
            "已清理",
            FileUtils3.formatSizeText(garbageSize) + "垃圾",
            this,
            true
        )
        finish()
    }

    override fun onBackPressed() {
        isBackPressed = true
        isLeaving = true
        super.onBackPressed()
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /** The page's source and page type, read by its ad render factories (ShortVideoAdRenderFactory, ShortVideoAdRenderFactory2). */
        @JvmField
        var sourceType = 0
        @JvmField
        var pageType = 0

        /** 扫描其 Android/data/<包名>/cache 的短视频应用 */
        val SHORT_VIDEO_PACKAGES = arrayOf(
            "com.ss.android.ugc.aweme",
            "com.ss.android.ugc.aweme.lite",
            "com.smile.gifmaker",
            "com.kuaishou.nebula",
            "com.ss.android.ugc.live",
            "com.tencent.weishi",
            "com.ss.android.article.video"
        )

        /** The ad has ended: once the clean's animation has finished too, the result page opens. */
        @JvmStatic
        fun checkAndFinish(activity: ShortVideoCleanActivity) {
            if (activity.adFinished && activity.isAnimationFinished) activity.jumpToResult()
        }

        /** The ad failed or was closed: the result page opens. */
        @JvmStatic
        fun handleAdEnd(activity: ShortVideoCleanActivity) {
            activity.jumpToResult()
        }
    }
}
