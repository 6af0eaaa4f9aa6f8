/*
 * Runs the Wx junk-cleaning screen: startWxScanning starts a JunkCleaner scan, and its callbacks
 * fill the LiveData fields that the UI observes. A category update with id -1 rebuilds the
 * one-root garbage tree through JunkFiles. Any other category updates the matching grid card
 * through getPageListFileData, which then posts the card list in a fixed order. cleanJunkFile
 * reloads a category's files, deletes each path and posts the cleaned size. The two ad methods
 * keep their AdWorker in a field so the load callback can reach it, and they return early when the
 * VIP check passes.
 */
package com.velratix.clean_wx.fragment.viewmodel

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.velratix.clean_wx.R
import com.velratix.clean_wx.fragment.bean.WxCleanFileItem
import com.velratix.clean_wx.fragment.bean.WxOneLevelGarbageInfo
import com.velratix.clean_wx.fragment.bean.WxZeroLevelGarbageInfo
import com.velratix.clean_wx.utils.ZFileOtherUtil
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xmiles.tool.base.viewmodel.AbstractViewModel

import unnamed.AdCallbackAdapter
import unnamed.AdFlags
import unnamed.AppServiceProvider
import unnamed.CleanCategoryInfo
import unnamed.EventTracker2
import unnamed.JunkCleanItem
import unnamed.JunkCleaner
import unnamed.MmkvPrefs
import unnamed.StringDecoder
import unnamed.StringHelper2

/**
 * Five grid card beans start with id -1 and size 0 and are later mutated in place by
 * getPageListFileData. applicationDetailsBean differs by using type 1 and putting its text only in
 * the third span segment. Every field is built with getSpannableSb, so color parsing runs when the
 * view model is constructed.
 */
class WxCleanViewModel : AbstractViewModel() {
    // 展示网格的数据
    var pageFileLiveData = MutableLiveData<MutableList<WxCleanFileItem>>()

    // 网络缓存
    var networkCacheBean: WxCleanFileItem =
        WxCleanFileItem(
            -1,
            0,
            R.drawable.ic_wx_network_cache,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            getSpannableSb(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                ""
            )
        )

    // 图片
    var imagesBean: WxCleanFileItem =
        WxCleanFileItem(
            -1,
            0,
            R.drawable.ic_wx_images,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            getSpannableSb(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                ""
            )
        )

    // 视频
    var videosBean: WxCleanFileItem =
        WxCleanFileItem(
            -1,
            0,
            R.drawable.ic_wx_videos,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            getSpannableSb(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                ""
            )
        )

    // 文件
    var filesBean: WxCleanFileItem =
        WxCleanFileItem(
            -1,
            0,
            R.drawable.ic_wx_files,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            getSpannableSb(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                ""
            )
        )

    // 其他数据
    var otherDataBean: WxCleanFileItem =
        WxCleanFileItem(
            -1,
            0,
            R.drawable.ic_wx_other_data,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            getSpannableSb(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                ""
            )
        )

    //应用详情
    var applicationDetailsBean: WxCleanFileItem =
        WxCleanFileItem(
            -1,
            1,
            R.drawable.ic_wx_application_details,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            getSpannableSb(
                "",
                "",
                StringDecoder.decode("")
            )
        )

    //扫描垃圾 是否完成
    var scanComplete = MutableLiveData<Boolean>()

    //扫描垃圾 大小
    var totalSize: MutableLiveData<Pair<String, String>> = MutableLiveData()

    // 扫描垃圾 LiveData
    var junkCleanFinishData = MutableLiveData<ArrayList<JunkCleanItem>>()

    // 清理垃圾 LiveData
    var cleanJunkFileSucceed = MutableLiveData<Pair<String, String>>()

    /**
     * Level constants 0 and 1 for the grid items, matching the second argument the beans pass (0
     * for the file cards, 1 for application details).
     */
    companion object {
        // 第一层级
        const val TYPE_LEVEL_0 = 0

        // 第二层级
        const val TYPE_LEVEL_1 = 1
    }

    //扫描微信垃圾对象
    private val junkCleanData = ArrayList<JunkCleanItem>()

    /**
     * Builds a single WxZeroLevelGarbageInfo root whose children are the category's sub-items with
     * a positive size. For example, sub-sizes 300, 0 and 200 give two children and a root junkSize
     * of 500.
     */
    private fun JunkFiles(category: CleanCategoryInfo) {
        // Clearing first keeps repeated updates from stacking several roots in the shared list.
        junkCleanData.clear()

        val oneRule = WxZeroLevelGarbageInfo()
        oneRule.title = StringDecoder.decode("")
        oneRule.icon = R.drawable.ic_wechatclean_funtion_easy
        // This provisional value is overwritten at the end by the sum of the checked children.
        oneRule.junkSize = category.size
        oneRule.subList = ArrayList()

        val list: MutableList<WxOneLevelGarbageInfo> = ArrayList()

        for (subItems in category.subList) {
            // Zero-size sub-items get no child node, so they never appear in the tree.
            if (subItems.size > 0) {
                val twoRule = WxOneLevelGarbageInfo()
                twoRule.appGarbageName = subItems.title
                // Every child starts checked, so the sum below counts all kept children until the
                // UI unchecks some.
                twoRule.isChecked = true
                twoRule.totalSize = subItems.size
                twoRule.id = subItems.id
                list.add(twoRule)
            }
        }

        var totalSize: Long = 0
        for (twoRule in list) {
            if (twoRule.isChecked) {
                totalSize += twoRule.totalSize
            }
            // Children are attached both through addSubItem and, below, as the subList, which
            // replaces the empty list set earlier.
            oneRule.addSubItem(twoRule)
        }

        oneRule.subList = list
        oneRule.junkSize = totalSize

        junkCleanData.add(oneRule)

    }

    /**
     * 清理当前层级下所有文件
     */
    fun cleanJunkFile(categoryId: Int) {
        val tag = StringDecoder.decode("")
        val content = categoryId.toString()
        StringDecoder.decode("") + content
        // The callback gets the category's file groups. A null or empty list deletes nothing and
        // posts nothing.
        JunkCleaner.loadCategoryFiles(categoryId) { list ->
            try {
                // An exception anywhere in this block is caught below, which stops further
                // deletions and skips the size post.
                list?.let {
                    if (list.size > 0) {
                        var cleanedSize = 0L
                        for (item in list) {
                            // Null groups, and groups with null items, are skipped and add nothing
                            // to cleanedSize.
                            item ?: continue
                            item.items ?: continue
                            // The size comes from the group's own size field, not from the
                            // deletions. For example, groups of 1024 and 2048 report 3072 even if
                            // some paths are empty.
                            cleanedSize += item.size
                            item.items.forEachIndexed { index, cleanFileItem ->
                                if (cleanFileItem != null) {
                                    // An empty path shows a toast instead of a deletion. A null
                                    // entry shows a toast as well.
                                    if (cleanFileItem.path.isNotEmpty()) {
                                        JunkCleaner.deleteFile(cleanFileItem.path)
                                    } else {
                                        ToastUtils.showShort(
                                            StringDecoder.decode("")
                                        )
                                    }
                                } else {
                                    ToastUtils.showShort(
                                        StringDecoder.decode("")
                                    )
                                }
                            }
                        }
                        // Posts the summed size as the string pair from getFileSizeWithPair, once
                        // per call and only after every group is walked.
                        cleanJunkFileSucceed.postValue(
                            ZFileOtherUtil.getFileSizeWithPair(
                                cleanedSize
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                StringDecoder.decode("") + e.message
            }
        }
    }

    /**
     * 遍历分类下的文件路径
     */
    fun getFilePathList(categoryId: Int) {
        val tag = StringDecoder.decode("")
        val content = categoryId.toString()
        StringDecoder.decode("") + content
        // Walks every path of every group in the category, only building strings from them; it
        // posts no LiveData and returns nothing.
        JunkCleaner.loadCategoryFiles(categoryId) { list ->
            if (list != null) {
                if (list.size > 0) {
                    for (item in list) {
                        for (path in item.items) {
                            StringDecoder.decode("")
                            StringDecoder.decode("") + path.path
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends three segments, each with its own foreground color from Color.parseColor, which
     * throws IllegalArgumentException on text it cannot parse. Empty segments add no characters.
     * with(null) binds no TextView, so only the built text is returned.
     */
    fun getSpannableSb(oneText: String, twoText: String, threeeText: String): SpannableStringBuilder {
        return SpanUtils.with(null).append(oneText.toString()).setForegroundColor(
            Color.parseColor(
                StringDecoder.decode("")
            )
        ).append(twoText.toString()).setForegroundColor(
            Color.parseColor(
                StringDecoder.decode("")
            )
        ).append(threeeText.toString()).setForegroundColor(
            Color.parseColor(
                StringDecoder.decode("")
            )
        ).create()

    }

    /**
     * Kept in a field so the load callback can call back into the worker it belongs to.
     */
    var mInterstitialAd: AdWorker? = null
    /**
     * Each call builds a new AdWorker and replaces the previous one. Once onAdLoaded fires,
     * oO0O0O0 is called with the activity; the other callbacks only call super.
     */
    fun interstitialAd(activity: Activity?) {
        // Both the flag and the VIP state must be true to skip the ad. Otherwise loading goes
        // ahead.
        if (AdFlags.hideAdsForVip && AppServiceProvider.getInstance().getAppService().isVip()) {
            StringDecoder.decode("")
                    StringDecoder.decode("")
            return
        }
        mInterstitialAd = AdWorker(
            activity,
            SceneAdRequest(
                StringDecoder.decode("")
            ),
            AdWorkerParams(),
            object : AdCallbackAdapter() {
                override fun onAdClosed() {
                    super.onAdClosed()
                }

                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // With a null activity the loaded ad is never passed to oO0O0O0.
                    if (activity != null) {
                        mInterstitialAd?.oO0O0O0(activity)
                    }

                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    super.onAdShowFailed(errorInfo)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                }


            })

        // The field is assigned before this call, so the onAdLoaded callback can already find the
        // worker through mInterstitialAd.
        mInterstitialAd?.oO0oo0o()
    }

    var mFeedAdWorker: AdWorker? = null

    /**
     *加载信息流广告
     */
    fun loadFlowAd(activity: Activity?,bannerContainer: ViewGroup) {

        if (AdFlags.hideAdsForVip && AppServiceProvider.getInstance().getAppService().isVip()) {
            StringDecoder.decode("")
                    StringDecoder.decode("")
            return
        }

        // The feed worker is created only once. Later calls just call oO0oo0o again, while the
        // callback still holds the first call's activity and container, so a new bannerContainer
        // passed later is ignored.
        if (mFeedAdWorker == null) {

            // The worker params are built from the container that the ad is to be placed in.
            val adWorkerParams = StringHelper2.createBannerParams(
                bannerContainer
            )

            mFeedAdWorker = AdWorker(
                activity,
                SceneAdRequest(
                    StringDecoder.decode("")
                ),
                adWorkerParams,

                object : AdCallbackAdapter() {

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Closing the ad collapses the container so it leaves no empty space.
                        bannerContainer.visibility = View.GONE
                    }

                    override fun onAdLoaded() {

                        super.onAdLoaded()
                        if (activity != null) {
                            // The container becomes visible only after a load, and only when there
                            // is an activity to call oO0O0O0 with.
                            bannerContainer.visibility = View.VISIBLE
                            mFeedAdWorker?.oO0O0O0(activity)
                        }
                    }
                })
        }
        mFeedAdWorker?.oO0oo0o()
    }

    /**
     * 构建页面展示需要的数据结构
    2. 网络缓存
    3. 图片
    4. 视频
    5. 文件
    6. 其他
    7. 应用详情
     */
    fun getPageListFileData(category: CleanCategoryInfo) {

        val main = StringDecoder.decode("")

        val type = category.id

        // The size pair is computed before matching and reused for whichever card's desc matches.
        val sizeWithPair = ZFileOtherUtil.getFileSizeWithPair(category.size)
        // The category title chooses the card, and the first matching branch wins. A title that
        // matches nothing changes no bean, but the list is still posted.
        when (category.title) {
            networkCacheBean.title -> {
                networkCacheBean.id = category.id
                networkCacheBean.totalSize = category.size
                networkCacheBean.desc = getSpannableSb(
                    sizeWithPair.first,
                    sizeWithPair.second,
                    ""
                )

            }
            StringDecoder.decode("") -> {
                imagesBean.id = category.id
                imagesBean.totalSize = category.size
                imagesBean.desc = getSpannableSb(sizeWithPair.first, sizeWithPair.second, "")

            }

            StringDecoder.decode("") -> {
                videosBean.id = category.id
                videosBean.totalSize = category.size
                videosBean.desc = getSpannableSb(sizeWithPair.first, sizeWithPair.second, "")

            }

            StringDecoder.decode("") -> {
                filesBean.id = category.id
                filesBean.totalSize = category.size
                filesBean.desc = getSpannableSb(sizeWithPair.first, sizeWithPair.second, "")

            }

            StringDecoder.decode("") -> {
                otherDataBean.id = category.id
                otherDataBean.totalSize = category.size
                otherDataBean.desc = getSpannableSb(sizeWithPair.first, sizeWithPair.second, "")

            }

            StringDecoder.decode("") -> {

                // Only the id is updated here; the size and desc keep their constructed values.
                applicationDetailsBean.id = category.id
            }

        }

        // A fresh list is built on each update, always holding the same five bean instances in
        // this order, so observers see the mutated objects.
        val mutableList: MutableList<WxCleanFileItem> = ArrayList()

        mutableList.add(imagesBean)
        mutableList.add(videosBean)
        mutableList.add(filesBean)
        mutableList.add(otherDataBean)
        mutableList.add(applicationDetailsBean)
        pageFileLiveData.postValue(mutableList)
    }

    /**
     * 开始微信扫描
     */
    fun startWxScanning() {

        // The event is recorded before the scan starts.
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        JunkCleaner.startScan(
            object : JunkCleaner.ScanListener {
                override fun onCategoryInfoList(list: MutableList<CleanCategoryInfo>) {
                    // Signals completion only; the category list passed in is not read.
                    scanComplete.postValue(true)
                }

                override fun onCategoryInfoUpdate(category: CleanCategoryInfo) {
                    // 这边是单个大类扫描完成

                    if (category.id == -1) {
                        // 预处理
                        JunkFiles(category)
                        // Posts the same ArrayList instance each time, so a later JunkFiles call
                        // clears and refills what observers already hold.
                        junkCleanFinishData.postValue(junkCleanData)
                    } else {
                        // 扫描完成回调 构建页面展示需要的数据结构
                        getPageListFileData(category)
                    }
                }

                override fun totalSize(size: Long) {
                    // 顶部数据
                    totalSize.postValue(ZFileOtherUtil.getFileSizeWithPair(size))
                    // The raw byte count is stored under the decoded key before syncState is
                    // called, so syncState runs after the value is saved.
                    MmkvPrefs.store.encode(StringDecoder.decode(""), size)
                    AppServiceProvider.getInstance().getAppService().syncState()
                }

            })
    }
}
