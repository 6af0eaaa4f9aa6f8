/*
 * Runs a WeChat junk scan screen and lets the user pick and clean the junk it finds. initData gets
 * the view model, observes its LiveData, starts a scan and asks for storage permission. The scan
 * results fill two lists: mBottonAdapter shows file categories and recommendation sizes, and
 * JunkCleanFinishAdapter shows groups with checkable children. Checking a child updates the group
 * sizes and the clean button through updateSelectedJunkSize. Pressing clean starts a lottie
 * animation and asks the view model to clean each checked child. When the animation ends, an
 * optional reward video plays and then the result page opens. junkCleanFinishData is the one list
 * that the observer, the click handlers and the expandable adapter all read and change.
 */
package com.velratix.clean_wx.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.ad.style.VideoAdWorker
import com.velratix.clean_wx.R
import com.velratix.clean_wx.activity.GuideOpenPermissionsActivity
import com.velratix.clean_wx.activity.WxCleanMimetypesActivity
import com.velratix.clean_wx.activity.WxCleanToastActivity
import com.velratix.clean_wx.databinding.FragmentWxCleanBinding
import com.velratix.clean_wx.fragment.bean.WxCleanFileItem
import com.velratix.clean_wx.fragment.bean.WxOneLevelGarbageInfo
import com.velratix.clean_wx.fragment.bean.WxZeroLevelGarbageInfo
import com.velratix.clean_wx.fragment.viewmodel.WxCleanViewModel
import com.velratix.clean_wx.global.IGlobalConsts
import com.velratix.clean_wx.utils.ZFileOtherUtil
import com.velratix.clean_wx.view.WxJunkCleanLottieView
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xmiles.tool.base.fragment.AbstractFragment
import java.util.ArrayList
import unnamed.AdCallbackAdapter
import unnamed.AppServiceProvider
import unnamed.CommonUtils
import unnamed.JunkCleanItem
import unnamed.PermissionHelper
import unnamed.ThreadHelper
import unnamed.MmkvStore2
import unnamed.AdFlags
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.ClickEventReport.reportWeChatScanFinished
import unnamed.ClickEventReport.reportWeChatObjectCount

class WxCleanFragment : AbstractFragment<FragmentWxCleanBinding>() {

    /**
     * Local copy of the view model's junk groups, refilled on each emission and passed to
     * junkCleanFinishAdapter as its data. The children's isChecked flags are changed in place, so
     * every sum taken from this list reflects the current selection.
     */
    private val junkCleanFinishData: ArrayList<JunkCleanItem> = arrayListOf()

    private var mViewModel: WxCleanViewModel? = null

    /**
     * Running byte total added to by mBottonAdapter.convert each time a row binds. The page
     * observer resets it to zero before new data arrives.
     */
    private var randomTotalSize: Long = 0
    private var junkCleanFinishAdapter: JunkCleanFinishAdapter? = null

    /**
     * Loaded once in initData and reused by every startScanning call; cleared in onDestroy.
     */
    private var mAnimation: Animation? = null
    /**
     * Created by loadRewardAd only on the ad path, and released in onDestroy.
     */
    private var mRewardVideoWorker: VideoAdWorker? = null

    /**
     * Opens the result route with an int extra of 7 and a size text built from lottieSize and
     * lottieSizeUnit. It then finishes the host activity so Back does not return here. It is meant
     * to run after the clean click has set those two companion fields.
     */
    private fun goToResultView() {
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withInt(StringDecoder.decode(""), 7)
            .withString(StringDecoder.decode(""), StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), "")
            .withString(StringDecoder.decode(""), StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), lottieSize + lottieSizeUnit + StringDecoder.decode(""))
            .navigation()
        activity?.finish()
    }

    /**
     * Companion fields are shared by every instance of this fragment. The clean click writes
     * lottieSize and lottieSizeUnit, and goToResultView reads them.
     */
    companion object {
        /**
         * Starts as a random size text such as "452.7": the whole part is 30 to 1000 and the
         * single decimal digit is 1 to 9. updateSelectedJunkSize overwrites it with the real
         * selection on the first junk list emission.
         */
        var selectedJunkSizePair =
            Pair(
                "${(30..1000).random()}.${(1..9).random()}",
                StringDecoder.decode("")
            )
        var lottieSize = ""
        var lottieSizeUnit = ""
    }

    /**
     * Called from initView once both adapters exist, so every handler here can reach the bindings
     * and adapters.
     */
    private fun initListener() {
        binding.ivBack.setOnClickListener {
            EventTracker2.trackEvent("page_click", "page_name", "", "ck_module", "")
            activity?.finish()
        }
        // Rescan shows the detection panel again through startScanning, and the scanComplete
        // observer swaps the panels back.
        binding.ivRescan.setOnClickListener {
            EventTracker2.trackEvent("page_click", "page_name", "", "ck_module", "")
            startScanning()
        }
        binding.ivDescription.setOnClickListener {
            EventTracker2.trackEvent("page_click", "page_name", "", "ck_module", "列表页点击_说明")
            startActivity(Intent(context, WxCleanToastActivity::class.java))
        }
        // Opens a web view at the VIP URL prefix followed by the app name from resources.
        binding.ivOpenVip.setOnClickListener {
            EventTracker2.trackEvent("page_click", "page_name", "", "ck_module", "列表页点击_会员自动清理")
            CommonUtils.openWebView(
                Utils.getApp(),
                AdFlags.getVipUrlPrefix() + resources.getString(R.string.app_name),
                true,
                false,
                "",
                false
            )
        }
        // Sums the totalSize of every checked child across the level-0 groups. For example,
        // checked children of 1048576 and 524288 bytes give 1572864. The result page is not opened
        // here; it opens later from the animation's enter callback.
        binding.tvClean.setOnClickListener {
            EventTracker2.trackEvent("page_click", "page_name", "", "ck_module", "")
            var totalJunkSize = 0L
            junkCleanFinishData.forEach {
                if (it is WxZeroLevelGarbageInfo) {
                    it.subItems?.forEach { wxOnelevelGarbageInfo ->
                        if (wxOnelevelGarbageInfo.isChecked) {
                            totalJunkSize += wxOnelevelGarbageInfo.totalSize
                        }
                    }
                }
            }
            // Stored in the companion so goToResultView can still show the cleaned size after the
            // animation and any ad.
            lottieSize = ZFileOtherUtil.getFileSizeWithPair(totalJunkSize).first
            lottieSizeUnit = ZFileOtherUtil.getFileSizeWithPair(totalJunkSize).second
            binding.cleanAnimation.visibility = View.VISIBLE
            binding.lottieJunkCleaning.startCleanAnimation(
                lottieSize,
                lottieSizeUnit
            )
            // A second pass sends one cleanJunkFile request per checked child id. The
            // cleanJunkFileSucceed observer then hides the list and rescans.
            junkCleanFinishData.forEach {
                if (it is WxZeroLevelGarbageInfo) {
                    it.subItems?.forEach { wxOnelevelGarbageInfo ->
                        if (wxOnelevelGarbageInfo.isChecked) {
                            mViewModel?.cleanJunkFile(
                                wxOnelevelGarbageInfo.id
                            )
                        }
                    }
                }
            }
            // Reports the same size text shown in the animation: the converted number followed by
            // its unit.
            reportWeChatObjectCount(ZFileOtherUtil.getFileSizeWithPair(totalJunkSize).first +
                    ZFileOtherUtil.getFileSizeWithPair(totalJunkSize).second)
        }
        // When the cleaning animation reaches its end, loadRewardAd decides whether an ad comes
        // before the result page.
        binding.lottieJunkCleaning.setEnterCallback(object :
            WxJunkCleanLottieView.onEnterResultViewListener {
            override fun onEnterResultView() {
                loadRewardAd()
            }
        })
        // Both shortcut buttons open the same file type screen, told apart by the int extra: 520
        // here and 521 for the big file button.
        binding.tvCleanOldFile.setOnClickListener {
            EventTracker2.trackEvent("page_click", "page_name", "", "ck_module", "")
            startActivity(
                Intent(context, WxCleanMimetypesActivity::class.java)
                    .putExtra(StringDecoder.decode(""), 520)
                    .putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            )
        }
        binding.tvCleanBigFile.setOnClickListener {
            EventTracker2.trackEvent("page_click", "page_name", "", "ck_module", "列表页点击_过大内容")
            startActivity(
                Intent(context, WxCleanMimetypesActivity::class.java)
                    .putExtra(StringDecoder.decode(""), 521)
                    .putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            )
        }
    }

    /**
     * If the reward flag is on and the user is a VIP, it navigates at once without an ad.
     * Otherwise it builds a VideoAdWorker, shows the ad as soon as it loads, and navigates when
     * the ad closes or when any load or show failure callback fires.
     */
    private fun loadRewardAd() {
        if (AdFlags.rewardEnabled &&
            AppServiceProvider.getInstance().appService.isVipUser
        ) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            goToResultView()
        } else {
            mRewardVideoWorker = VideoAdWorker(activity, StringDecoder.decode(""))
            mRewardVideoWorker?.setAdListener(object : AdCallbackAdapter() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    goToResultView()
                }

                override fun onAdFailed(msg: String) {
                    super.onAdFailed(msg)
                    goToResultView()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The ad is shown as soon as it loads, so there is no wait for a later
                    // trigger.
                    mRewardVideoWorker?.show(activity)
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    goToResultView()
                }

                // Only calls super; navigation waits for onAdClosed, so the result page opens
                // after the user dismisses the ad.
                override fun onAdShowed() {
                    super.onAdShowed()
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo) {
                    super.onAdShowFailed(errorInfo)
                    goToResultView()
                }
            })
            mRewardVideoWorker?.startLoad()
        }
    }


    /**
     * Launches the permission guide only when four things hold: the stored flag is false, the
     * guide's cancel flag is unset, permission is not granted, and the fragment has an activity.
     * Request code 258012 ties the result to the rescan in onActivityResult.
     */
    private fun requestPermission() {
        if (!MmkvStore2.getBool(StringDecoder.decode(""), false) && !IGlobalConsts.GUIDE_OPEN_PERMISSIONS_ACTIVITY_CLICK_CANCEL) {
            //如果没有权限去申请
            if (!PermissionHelper.isGranted()) {
                if (activity != null) {
                    startActivityForResult(
                        Intent(
                            context,
                            GuideOpenPermissionsActivity::class.java
                        ).putExtra(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        ),
                        258012
                    )
                }
            }
        }
    }


    /**
     * Shows the detection panel and hides the results with INVISIBLE, which keeps their layout
     * space. It then starts the scan animation and the scan itself. Before initData has set
     * mViewModel, only the views change.
     */
    private fun startScanning() {
        binding.clDetection.visibility = View.VISIBLE
        binding.clDetectionResults.visibility = View.INVISIBLE
        binding.ivScanning.startAnimation(mAnimation)
        mViewModel?.startWxScanning()
    }

    //微信垃圾数据适配器
    private var mData: MutableList<WxCleanFileItem> = ArrayList()
    /**
     * Created when the fragment is constructed, but binding is only touched inside convert, which
     * runs after the view exists.
     */
    private var mBottonAdapter =
        object : BaseQuickAdapter<WxCleanFileItem, BaseViewHolder>(
            R.layout.item_wx_clean_page_file, mData
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: WxCleanFileItem) {
                // Each bind adds this row's size, so the last row sees the total of all rows bound
                // so far.
                randomTotalSize += item.totalSize.toLong()
                helper.setImageResource(R.id.item_iv_file, item.icon)
                helper.setText(R.id.item_tv_file, item.title)
                if (item.desc != null) {
                    helper.getView<TextView>(R.id.tv_desc).text = item.desc
                }
                // The last row turns the running total into a number and unit. For example "12.5"
                // becomes 12, which is more than 5, so the old and big texts each get a random
                // value from 0 to 12 with that unit. If the check fails, the recommendation row is
                // hidden. The divider is also dropped on the last row.
                if (helper.adapterPosition == data.size - 1) {
                    val pair = ZFileOtherUtil.getFileSizeWithPair(randomTotalSize)
                    if (pair.first.toDouble().toInt() > 5 &&
                        pair.second != StringDecoder.decode("")
                    ) {
                        binding.tvOld.text = "${
                            (0..pair.first.toDouble().toInt()).random()
                        }${pair.second}"
                        binding.tvBig.text ="${
                            (0..pair.first.toDouble().toInt()).random()
                        }${pair.second}"
                        binding.llRecommend.visibility = View.VISIBLE
                    } else {
                        binding.llRecommend.visibility = View.GONE
                    }
                    helper.setVisible(R.id.item_view_divider, false)
                }
                // A row whose title matches the decoded special title opens the system app details
                // page. Any other row opens the file type screen with the item's id and title.
                helper.itemView.setOnClickListener {
                    if (item.title == StringDecoder.decode("")) {
                        //打开应用详情设置页
                        val packageName = StringDecoder.decode("")
                        val app = Utils.getApp()
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.parse("package:$packageName")
                        // The intent is started from the Application context, not an Activity, and
                        // Android requires FLAG_ACTIVITY_NEW_TASK for that.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        app.startActivity(intent)
                    } else {
                        startActivity(
                            Intent(context, WxCleanMimetypesActivity::class.java)
                                .putExtra(StringDecoder.decode(""), item.id)
                                .putExtra(StringDecoder.decode(""), item.title)
                        )
                    }
                }
            }
        }

    /**
     * Sums the checked children the same way the clean click does and saves the converted pair in
     * the companion. It then sets the button's label, background and enabled state from whether
     * the sum is above zero.
     */
    private fun updateSelectedJunkSize() {
        var selectJunkSize = 0L
        junkCleanFinishData.forEach {
            if (it is WxZeroLevelGarbageInfo) {
                it.subItems?.forEach { subItem ->
                    if (subItem.isChecked) {
                        selectJunkSize += subItem.totalSize
                    }
                }
            }
        }
        selectedJunkSizePair = ZFileOtherUtil.getFileSizeWithPair(selectJunkSize)
        binding.tvClean.text =
            if (selectJunkSize > 0L) {
                "${StringDecoder.decode("")}${selectedJunkSizePair.first}${selectedJunkSizePair.second})"
            } else {
                StringDecoder.decode("")
            }

        if (selectJunkSize > 0L) {
            binding.tvClean.setBackgroundResource(R.drawable.radius_8dp_ff00ca76)
        } else {
            binding.tvClean.setBackgroundResource(R.drawable.radius_8dp_1a00ca76)
        }
        // The button is disabled when nothing is selected, so the clean click never runs with a
        // zero total.
        binding.tvClean.isEnabled = selectJunkSize > 0
    }



    /**
     * The page observer is registered before startScanning so the first page data reaches the
     * adapter. requestPermission runs last, after the scan has already started.
     */
    override fun initData() {
        mViewModel = vm(this, WxCleanViewModel::class.java)
        mAnimation =
            mAnimation ?: AnimationUtils.loadAnimation(context, R.anim.anim_scan)

        //观察微信页面垃圾数据
        mViewModel?.pageFileLiveData?.observe(this) {
            // The total is cleared before new data so convert starts from zero for the new rows.
            randomTotalSize = 0
            mBottonAdapter.setNewData(it)
        }
        startScanning()
        //观察微信扫描结果
        mViewModel?.scanComplete?.observe(this) {
            reportWeChatScanFinished()
            binding.clDetection.visibility = View.INVISIBLE
            binding.clDetectionResults.visibility = View.VISIBLE
        }
        //观察微信垃圾总数大小信息
        mViewModel?.totalSize?.observe(this) {
            binding.tvTotalSize.text = it.first
            binding.tvTotalSizeUnit.text = it.second
        }

        // Copies the new groups into the shared list, rebinds the adapter and recomputes the
        // selected size. This keeps the button in step with the default check states.
        mViewModel?.junkCleanFinishData?.observe(this) {
            junkCleanFinishData.clear()
            junkCleanFinishData.addAll(it)
            junkCleanFinishAdapter?.setNewData(junkCleanFinishData)
            junkCleanFinishAdapter?.notifyDataSetChanged()
            updateSelectedJunkSize()
        }

        // After a successful clean, the clean list is hidden and a new scan runs, which emits
        // fresh junk data.
        mViewModel?.cleanJunkFileSucceed?.observe(this) {
            binding.clCleanContent.visibility = View.GONE
            mViewModel?.startWxScanning()
        }

        // After 500 ms the feed ad loads, but only if the activity still exists, is not finishing,
        // and this fragment is not detached.
        ThreadHelper.runDelayed({
            if (activity != null && !activity!!.isFinishing && !isDetached) {
                if (binding.flAdContainer != null) {
                    mViewModel?.loadFlowAd(activity, binding.flAdContainer)
                }
            }
        }, 500)
        requestPermission()
    }

    /**
     * junkCleanFinishAdapter starts empty; the junkCleanFinishData observer fills it after
     * scanning.
     */
    override fun initView() {
        //微信页面垃圾适配器
        binding.rvFile.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mBottonAdapter
        }
        junkCleanFinishAdapter = JunkCleanFinishAdapter(arrayListOf())
        binding.rvCleanContent.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = junkCleanFinishAdapter
        }
        initListener()
    }

    /**
     * Any return from the permission guide with code 258012 triggers a rescan, whatever the
     * resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 258012) {
            startScanning()
        }
    }


    /**
     * Calls refreshOnUi on each ad worker (the view model's feed and interstitial ones, then the
     * reward one) and drops the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mAnimation != null) {
            mAnimation = null
        }
        if (mViewModel?.mFeedAdWorker != null) {
            mViewModel?.mFeedAdWorker?.refreshOnUi()
            mViewModel?.mFeedAdWorker = null
        }
        //销毁插屏广告
        if (mViewModel?.mInterstitialAd != null) {
            mViewModel?.mInterstitialAd?.refreshOnUi()
            mViewModel?.mInterstitialAd = null
        }
        //销毁激励视频
        if (mRewardVideoWorker != null) {
            mRewardVideoWorker?.refreshOnUi()
            mRewardVideoWorker = null
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWxCleanBinding {
        return FragmentWxCleanBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Expandable two-level list. Type 0 rows are WxZeroLevelGarbageInfo groups and type 1 rows are
     * WxOneLevelGarbageInfo children. Each item's type must match one of the two layouts
     * registered below.
     */
    inner class JunkCleanFinishAdapter(list: List<JunkCleanItem>) :
        BaseMultiItemQuickAdapter<JunkCleanItem, BaseViewHolder>(list) {
        init {
            addItemType(0, R.layout.item_wx_clean_level_0)
            addItemType(1, R.layout.item_wx_clean_level_1)
        }

        override fun convert(helper: BaseViewHolder, item: JunkCleanItem) {
            // Position captured at bind time and used later by the expand and collapse click
            // handler.
            val layoutPosition = helper.adapterPosition
            when (helper.itemViewType) {
                0 -> {
                    item as WxZeroLevelGarbageInfo
                    val itemIcon = helper.getView<ImageView>(R.id.item_left_icon)
                    val itemJunkNumber = helper.getView<TextView>(R.id.item_junk_number)
                    val ivCheck = helper.getView<ImageView>(R.id.iv_check)
                    itemIcon.setImageResource(item.icon)
                    itemJunkNumber.text = ConvertUtils.byte2FitMemorySize(item.junkSize, 2)
                    // A group counts as checked if any of its children is checked, and that choice
                    // picks one of two colors for its size text.
                    var isChecked = false
                    item.subItems?.forEach {
                        if (it.isChecked) {
                            isChecked = true
                        }
                    }
                    itemJunkNumber.setTextColor(
                        Color.parseColor(
                            if (isChecked)
                                StringDecoder.decode("")
                            else
                                StringDecoder.decode("")
                        )
                    )

                    // Toggles the group open or shut using the bind-time position, with no
                    // animation. The arrow icon is switched to match.
                    helper.itemView.setOnClickListener {
                        if (item.isExpanded) {
                            collapse(layoutPosition, false)
                            ivCheck.setImageResource(R.drawable.wechatclean_ic_pullup)

                            EventTracker2.trackEvent(
                                "page_click",
                                "page_name", "", "ck_module", "列表页点击_放心清理列表展开"
                            )
                        } else {
                            expand(layoutPosition, false)
                            ivCheck.setImageResource(R.drawable.wechatclean_ic_pulldown)
                            EventTracker2.trackEvent(
                                "page_click",
                                "page_name", "", "ck_module", "列表页点击_放心清理列表收起"
                            )
                        }
                    }
                }
                1 -> {
                    item as WxOneLevelGarbageInfo
                    val ivAppIcon = helper.getView<ImageView>(R.id.iv_app_icon)
                    val tvAppName = helper.getView<TextView>(R.id.tv_app_name)
                    val tvJunkSize = helper.getView<TextView>(R.id.tv_junk_size)
                    val ivCheck = helper.getView<ImageView>(R.id.iv_check)
                    val packageName = item.appPackageName
                    val isChecked = item.isChecked
                    tvAppName.text = item.appGarbageName
                    tvJunkSize.text = ConvertUtils.byte2FitMemorySize(item.totalSize, 2)
                    ivCheck.setImageResource(if (isChecked) R.drawable.ic_new_junk_item_sel else R.drawable.ic_new_junk_item_nor)
                    // Flips the child's flag, then sets each group's junkSize to the sum of its
                    // checked children only. For example, children of 300 and 200 bytes with only
                    // the first checked give a group size of 300. The whole list is then rebound
                    // and the button recomputed.
                    ivCheck.setOnClickListener {
                        item.isChecked = !item.isChecked
                        this@WxCleanFragment.junkCleanFinishData.forEachIndexed { index, junkCleanItem ->
                            if (junkCleanItem is WxZeroLevelGarbageInfo) {
                                var totalParentJunkSize = 0L
                                junkCleanItem.subItems?.forEach {
                                    if (it.isChecked) {
                                        totalParentJunkSize += it.totalSize
                                    }
                                }
                                junkCleanItem.junkSize = totalParentJunkSize
                            }
                        }
                        junkCleanFinishAdapter?.notifyDataSetChanged()
                        updateSelectedJunkSize()
                    }
                    tvJunkSize.setTextColor(Color.parseColor(if (isChecked) StringDecoder.decode("") else StringDecoder.decode("")))
                    ivAppIcon.setImageDrawable(
                        CommonUtils.getAppIcon(
                            this@WxCleanFragment.context,
                            packageName
                        )
                    )
                    helper.itemView.setOnClickListener {

                    }
                }
            }
        }
    }
}
