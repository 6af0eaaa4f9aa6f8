/*
 * Builds a grouped file list for a cleaning screen and loads a banner ad above it. getFilePathList
 * empties the five bucket lists, stores the file type and category title, then on a background
 * thread either requests the given category id directly or walks the category tree from
 * CleanCategoryManager to choose sub-category ids. Each requestGroupData result is sorted file by
 * file into the buckets, by a time label in timeProcessing or a size band in sizeProcessing,
 * depending on categoryTitle. A request flagged isCallback schedules buildDataRun, which wraps
 * each non-empty bucket in a WxZeroLevelGarbageInfo carrying its checked size and posts the list
 * through junkCleanFinishData.
 */
package com.velratix.clean_wx.activity.viewmodel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.velratix.clean_wx.ad.HomeAdStyle
import com.velratix.clean_wx.fragment.bean.WxOneLevelGarbageInfo
import com.velratix.clean_wx.fragment.bean.WxZeroLevelGarbageInfo
import com.velratix.clean_wx.utils.WxDateUtil
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xmiles.tool.base.viewmodel.AbstractViewModel
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.AdCallbackAdapter
import unnamed.AdFlags
import unnamed.AppServiceProvider
import unnamed.Checks
import unnamed.CleanCategoryInfo
import unnamed.CleanCategoryManager
import unnamed.CleanFileGroup
import unnamed.JunkCleanItem
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * The same ArrayList instances are filled from CleanCategoryManager callbacks and read by
 * buildDataRun, so every load goes through getFilePathList, whose clearList call is what resets
 * them.
 */
class WxCleanMimetypesViewModel : AbstractViewModel() {

    /**
     * 加载广告
     */
    fun loadFlowAd(activity: Activity?, bannerContainer: ViewGroup) {
        // If the ad-block flag is on and the app service reports ads as blocked, the method
        // returns before creating or touching mAdWorker, so the banner container keeps its current
        // state.
        if (AdFlags.adBlockEnabled) {
            if(AppServiceProvider.getInstance().getAppService().isAdBlocked()) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                return
            }
        }
        // The AdWorker is created only on the first call and reused after that, so its callbacks
        // keep the activity and bannerContainer from that first call even when a later call passes
        // a different container.
        if (mAdWorker == null) {
            mAdWorker = AdWorker(activity, SceneAdRequest(StringDecoder.decode("")), AdWorkerParams()
                .apply {
                    // Every ad rendered through this worker is built as a HomeAdStyle on the
                    // context and container that AdWorker hands to the factory.
                    setCusStyleRenderFactory { _, context, adContainer, _ ->
                        HomeAdStyle(context, adContainer)
                    }
                    setBannerContainer(bannerContainer)
                }, object : AdCallbackAdapter() {
                    // Clears any earlier ad views before making the container visible, then calls
                    // oO0O0O0 with the captured activity.
                    override fun onAdLoaded() {
                        bannerContainer.removeAllViews()
                        bannerContainer.visibility = View.VISIBLE
                        mAdWorker?.oO0O0O0(activity)
                    }

                    // Checks.animateView runs on the container only after the ad reports it was
                    // shown, not when it loads.
                    override fun onAdShowed() {
                        super.onAdShowed()
                        Checks.animateView(
                            bannerContainer
                        )
                    }

                    // GONE rather than INVISIBLE, so the closed banner stops taking layout space.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        bannerContainer.visibility = View.GONE
                    }

                    // Click, load-failure and show-failure events are ignored, so the container
                    // keeps whatever visibility it already had.
                    override fun onAdClicked() {
                    }

                    override fun onAdFailed(msg: String) {
                    }

                    override fun onAdShowFailed() {}
                })
        }
        // oO0oo0o is called on every pass, both right after creation and when an existing worker
        // is reused; only the ad-block return skips it.
        mAdWorker?.oO0oo0o()
    }

    /**
     * Null until the first loadFlowAd call that gets past the ad-block check; public, so callers
     * outside this class can read or replace it.
     */
    var mAdWorker: AdWorker? = null

    /**
     * Receives the junkCleanFinishDataList instance itself, not a copy, so observers hold the same
     * list that later loads clear and refill.
     */
    var junkCleanFinishData = MutableLiveData<ArrayList<JunkCleanItem>>()

    /**
     * Filled only by buildData, which appends and never clears it; clearList and a non-null
     * requestGroupData result are what empty it.
     */
    private val junkCleanFinishDataList = ArrayList<JunkCleanItem>()
    /**
     * The five buckets are wrapped by buildData in this field order; sizeProcessing only ever
     * fills the first two, and null entries are skipped by buildData's let blocks.
     */
    val weekSecondItemList = ArrayList<WxOneLevelGarbageInfo?>()
    val oneMonthSecondItemList = ArrayList<WxOneLevelGarbageInfo?>()
    val threeMonthsSecondItemList = ArrayList<WxOneLevelGarbageInfo?>()
    val halfAYearAgoSecondItemList = ArrayList<WxOneLevelGarbageInfo?>()
    val earlierSecondItemList = ArrayList<WxOneLevelGarbageInfo?>()
    /**
     * 选中的大小
     */
    private var selectedJunkSize: Long = 0
    /**
     * 文件类型
     */
    private var fileTyp: String = ""
    /**
     * 分类名称
     */
    private var categoryTitle: String = ""

    /**
     * 构建列表数据
     * @param fileTyp 文件类型
     */
    private fun buildData(fileTyp: String) {
        val weekGroup = WxZeroLevelGarbageInfo()
        weekGroup.setFileType(fileTyp)
        // The first two groups take one of two titles depending on categoryTitle, because
        // sizeProcessing fills these two buckets as well; the last three groups have one fixed
        // title each.
        weekGroup.setTitle(if(categoryTitle == StringDecoder.decode("")) StringDecoder.decode("")   else StringDecoder.decode(""))
        weekGroup.setNsvListIsVisible(true)
        selectedJunkSize = 0
        for (weekSecondItem in weekSecondItemList) {
            weekSecondItem?.let {
                if (it.isChecked) {
                    selectedJunkSize += it.totalSize
                }
                // Items become sub-items through addSubItem only when fileTyp equals this
                // StringDecoder.decode result, while setSubList below always receives the whole
                // bucket.
                if (fileTyp == StringDecoder.decode("")) {
                    weekGroup.addSubItem(it)
                }
            }
        }
        // setSubList is given the bucket list itself, so a later clearList also empties the sub
        // list this group holds.
        weekGroup.setSubList(weekSecondItemList)
        weekGroup.setJunkSize(selectedJunkSize)

        // An empty bucket produces no group at all, so the posted list can contain between zero
        // and five groups.
        if(weekSecondItemList.size > 0){
            junkCleanFinishDataList.add(weekGroup)
        }


        val oneMonthGroup = WxZeroLevelGarbageInfo()
        oneMonthGroup.setFileType(fileTyp)
        oneMonthGroup.setTitle(if(categoryTitle == StringDecoder.decode("")) StringDecoder.decode("")   else StringDecoder.decode(""))
        selectedJunkSize = 0
        oneMonthGroup.setNsvListIsVisible(true)
        for (oneMonthSecondItem in oneMonthSecondItemList) {
            oneMonthSecondItem?.let {
                if (it.isChecked) {
                    selectedJunkSize += it.totalSize
                }
                if (fileTyp == StringDecoder.decode("")) {
                    oneMonthGroup.addSubItem(it)
                }
            }
        }
        oneMonthGroup.setSubList(oneMonthSecondItemList)
        oneMonthGroup.setJunkSize(selectedJunkSize)


        if(oneMonthSecondItemList.size > 0){
            junkCleanFinishDataList.add(oneMonthGroup)
        }


        // These last three buckets are filled only by timeProcessing, so under size grouping they
        // stay empty and add no group.
        val threeMonthsGroup = WxZeroLevelGarbageInfo()
        threeMonthsGroup.setFileType(fileTyp)
        threeMonthsGroup.setTitle(StringDecoder.decode(""))
        threeMonthsGroup.setNsvListIsVisible(true)
        selectedJunkSize = 0
        for (threeMonthsSecondItem in threeMonthsSecondItemList) {
            threeMonthsSecondItem?.let {
                if (it.isChecked) {
                    selectedJunkSize += it.totalSize
                }
                if (fileTyp == StringDecoder.decode("")) {
                    threeMonthsGroup.addSubItem(it)
                }
            }
        }
        threeMonthsGroup.setSubList(threeMonthsSecondItemList)
        threeMonthsGroup.setJunkSize(selectedJunkSize)

        if(threeMonthsSecondItemList.size > 0){
            junkCleanFinishDataList.add(threeMonthsGroup)
        }


        val halfYearGroup = WxZeroLevelGarbageInfo()
        halfYearGroup.setFileType(fileTyp)
        halfYearGroup.setTitle(StringDecoder.decode(""))
        halfYearGroup.setNsvListIsVisible(true)
        selectedJunkSize = 0
        for (halfAYearAgoSecondItem in halfAYearAgoSecondItemList) {
            halfAYearAgoSecondItem?.let {
                if (it.isChecked) {
                    selectedJunkSize += it.totalSize
                }
                if (fileTyp == StringDecoder.decode("")) {
                    halfYearGroup.addSubItem(it)
                }
            }
        }
        halfYearGroup.setSubList(halfAYearAgoSecondItemList)
        halfYearGroup.setJunkSize(selectedJunkSize)

        if(halfAYearAgoSecondItemList.size > 0){
            junkCleanFinishDataList.add(halfYearGroup)
        }


        val earlierGroup = WxZeroLevelGarbageInfo()
        earlierGroup.setFileType(fileTyp)
        earlierGroup.setTitle(StringDecoder.decode(""))
        selectedJunkSize = 0
        earlierGroup.setNsvListIsVisible(true)
        for (earlierSecondItem in earlierSecondItemList) {
            earlierSecondItem?.let {
                if (it.isChecked) {
                    selectedJunkSize += it.totalSize
                }
                if (fileTyp == StringDecoder.decode("")) {
                    earlierGroup.addSubItem(it)
                }
            }
        }
        earlierGroup.setSubList(earlierSecondItemList)
        earlierGroup.setJunkSize(selectedJunkSize)

        if(earlierSecondItemList.size > 0){
            junkCleanFinishDataList.add(earlierGroup)
        }
    }


    /**
     * 清除数据，初始化各种List ,全局List
     */
    private fun clearList() {
        // Clears the group list together with every bucket; this is the only place the buckets are
        // emptied, so files from all requests made for one getFilePathList call pile up in them.
        junkCleanFinishDataList.clear()
        weekSecondItemList.clear()
        oneMonthSecondItemList.clear()
        threeMonthsSecondItemList.clear()
        halfAYearAgoSecondItemList.clear()
        earlierSecondItemList.clear()
    }


    /**
     * 按文件大小（MB）获取分类
     */
    private fun getFileSize(fileS: Long): String {
        // Converts bytes to megabytes by dividing by 1,048,576, formats the value with a pattern
        // from StringDecoder.decode, and parses it back with Double.valueOf; Locale.US keeps the
        // decimal separator a dot so that parse works under comma locales. Both comparisons are
        // strict: 10,485,760 bytes is exactly 10.0 MB and gets the middle label, and 5.0 MB gets
        // the last.
        val df = DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols(Locale.US))
        val fileSizeString: String
        val size = java.lang.Double.valueOf(df.format(fileS.toDouble() / 1048576))
        val fileTQ: String
        val fileTH: String
        if (size > 10.0) {
            fileTQ = StringDecoder.decode("")
            return fileTQ
        } else if (size > 5.0) {
            fileTH = StringDecoder.decode("")
            return fileTH
        }
        fileSizeString = StringDecoder.decode("")
        return fileSizeString
    }

    /**
     * 请求分组数据
     */
    internal fun requestGroupData(categoryId : Int,isCallback : Boolean){
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        CleanCategoryManager.getGroupList(
            categoryId
        ) {
            // A null result changes no bucket, but with isCallback the build still runs, so
            // observers still get a post when nothing came back.
            if (it == null) {
                if(isCallback){
                    ThreadHelper.removeFromUiThread(buildDataRun)
                    ThreadHelper.runInUiThreadDelayed(buildDataRun,100)
                }
                return@getGroupList
            } else {
                // Only the group list is cleared here; the buckets keep the files from earlier
                // requests of the same load, so several sub-category requests merge into one
                // result.
                junkCleanFinishDataList.clear()
                for (cleanFileGroup in it) {
                    // Groups whose fileList is null or empty are skipped, so they never reach
                    // either grouping path.
                    if (cleanFileGroup.fileList != null && cleanFileGroup.fileList.size > 0) {
                        //时间分组
                        if (categoryTitle != StringDecoder.decode("")) {
                            timeProcessing(cleanFileGroup)
                        } else {
                            //大小分组
                            sizeProcessing(cleanFileGroup)
                        }
                    }
                }
                if(isCallback){
                    ThreadHelper.removeFromUiThread(buildDataRun)
                    ThreadHelper.runInUiThreadDelayed(buildDataRun,100)
                }
            }
        }
    }

    /**
     * 大小分组
     *
     * @param cleanFileGroup
     */
    private fun sizeProcessing(cleanFileGroup: CleanFileGroup) {
        // Matching files become checked items named by the last segment of their path, with time
        // multiplied by 1000; a file whose size label matches neither when branch is not added to
        // any bucket.
        for (afile in cleanFileGroup.fileList) {
            val category = getFileSize(afile.fileSize)
            val twoLevelGarbageInfo: WxOneLevelGarbageInfo
            when (category) {
                StringDecoder.decode("") -> {
                    twoLevelGarbageInfo = WxOneLevelGarbageInfo()
                    twoLevelGarbageInfo.appGarbageName = File(afile.filePath).name
                    twoLevelGarbageInfo.fileType = fileTyp
                    twoLevelGarbageInfo.isChecked = true
                    twoLevelGarbageInfo.totalSize = afile.fileSize
                    twoLevelGarbageInfo.filePath = afile.filePath
                    twoLevelGarbageInfo.time = afile.time * 1000L
                    weekSecondItemList.add(twoLevelGarbageInfo)
                }
                StringDecoder.decode("") -> {
                    twoLevelGarbageInfo = WxOneLevelGarbageInfo()
                    twoLevelGarbageInfo.appGarbageName = File(afile.filePath).name
                    twoLevelGarbageInfo.fileType = fileTyp
                    twoLevelGarbageInfo.isChecked = true
                    twoLevelGarbageInfo.totalSize = afile.fileSize
                    twoLevelGarbageInfo.filePath = afile.filePath
                    twoLevelGarbageInfo.time = afile.time * 1000L
                    oneMonthSecondItemList.add(twoLevelGarbageInfo)
                }
            }
        }
    }

    /**
     * 时间分组
     */
    private fun timeProcessing(cleanFileGroup: CleanFileGroup) {
        // Declared once outside the loop, but each matching branch assigns a new object before
        // filling it, so no item is shared between buckets.
        var twoLevelGarbageInfo: WxOneLevelGarbageInfo? = null
        for (afile in cleanFileGroup.fileList) {
            // The label comes from the raw time, before the scaling by 1000 that is applied to the
            // stored item; a label that matches no branch drops the file.
            val category = WxDateUtil.getTime(afile.time)
            when (category) {
                // This first branch fills earlierSecondItemList and the second fills
                // weekSecondItemList, so the order of the branches does not follow the order of
                // the fields.
                StringDecoder.decode("") -> {
                    // In the first four branches, continue skips the file entirely when
                    // categoryTitle equals this StringDecoder.decode result.
                    if (categoryTitle == StringDecoder.decode("")) {
                        continue
                    }
                    twoLevelGarbageInfo = WxOneLevelGarbageInfo()
                    twoLevelGarbageInfo.title = StringDecoder.decode("")
                    twoLevelGarbageInfo.fileType = fileTyp
                    twoLevelGarbageInfo.appGarbageName = File(afile.filePath).name
                    twoLevelGarbageInfo.isChecked = true
                    twoLevelGarbageInfo.totalSize = afile.fileSize
                    twoLevelGarbageInfo.filePath = afile.filePath
                    twoLevelGarbageInfo.time = afile.time * 1000L
                    earlierSecondItemList.add(twoLevelGarbageInfo)

                }
                StringDecoder.decode("") -> {
                    if (categoryTitle == StringDecoder.decode("")) {
                        continue
                    }
                    twoLevelGarbageInfo = WxOneLevelGarbageInfo()
                    twoLevelGarbageInfo.title = StringDecoder.decode("")
                    twoLevelGarbageInfo.fileType = fileTyp
                    twoLevelGarbageInfo.appGarbageName = File(afile.filePath).name
                    twoLevelGarbageInfo.isChecked = true
                    twoLevelGarbageInfo.totalSize = afile.fileSize
                    twoLevelGarbageInfo.filePath = afile.filePath
                    twoLevelGarbageInfo.time = afile.time * 1000L
                    weekSecondItemList.add(twoLevelGarbageInfo)

                }
                StringDecoder.decode("") -> {
                    if (categoryTitle == StringDecoder.decode("")) {
                        continue
                    }
                    twoLevelGarbageInfo = WxOneLevelGarbageInfo()
                    twoLevelGarbageInfo.title = StringDecoder.decode("")
                    twoLevelGarbageInfo.fileType = fileTyp
                    twoLevelGarbageInfo.appGarbageName = File(afile.filePath).name
                    twoLevelGarbageInfo.isChecked = true
                    twoLevelGarbageInfo.totalSize = afile.fileSize
                    twoLevelGarbageInfo.filePath = afile.filePath
                    twoLevelGarbageInfo.time = afile.time * 1000L
                    oneMonthSecondItemList.add(twoLevelGarbageInfo)
                }
                StringDecoder.decode("") -> {
                    if (categoryTitle == StringDecoder.decode("")) {
                        continue
                    }
                    twoLevelGarbageInfo = WxOneLevelGarbageInfo()
                    twoLevelGarbageInfo.title = StringDecoder.decode("")
                    twoLevelGarbageInfo.fileType = fileTyp
                    twoLevelGarbageInfo.appGarbageName = File(afile.filePath).name
                    twoLevelGarbageInfo.isChecked = true
                    twoLevelGarbageInfo.totalSize = afile.fileSize
                    twoLevelGarbageInfo.filePath = afile.filePath
                    twoLevelGarbageInfo.time = afile.time * 1000L
                    threeMonthsSecondItemList.add(twoLevelGarbageInfo)

                }
                // The only branch without the categoryTitle check, so its files are kept for every
                // title.
                StringDecoder.decode("") -> {
                    twoLevelGarbageInfo = WxOneLevelGarbageInfo()
                    twoLevelGarbageInfo.title = StringDecoder.decode("")
                    twoLevelGarbageInfo.fileType = fileTyp
                    twoLevelGarbageInfo.appGarbageName = File(afile.filePath).name
                    twoLevelGarbageInfo.isChecked = true
                    twoLevelGarbageInfo.totalSize = afile.fileSize
                    twoLevelGarbageInfo.filePath = afile.filePath
                    twoLevelGarbageInfo.time = afile.time * 1000L
                    halfAYearAgoSecondItemList.add(twoLevelGarbageInfo)

                }
            }

        }
    }

    /**
     * Held as a single field instance so that ThreadHelper.removeFromUiThread can cancel a pending
     * post of this same object; postValue hands the list to observers on the main thread whichever
     * thread calls it.
     */
    private val buildDataRun = Runnable {
        buildData(fileTyp)
        ThreadHelper.runInUiThread {
            junkCleanFinishData.postValue(junkCleanFinishDataList)
        }
    }


    fun getFilePathList(fileTyp: String, categoryId: Int,categoryTitle:String,classification: String) {
        // clearList runs on the caller's thread before the background task starts, so buckets from
        // the previous load are gone before any new request can fill them.
        clearList()
        this.fileTyp = fileTyp
        this.categoryTitle = categoryTitle
        // The background lambda and listener compare against this local, so they use this call's
        // title even if a later call changes categoryTitle.
        val clsName = categoryTitle

        ThreadHelper.runInBackground {
            // When the title equals classification, categoryId is requested directly with
            // isCallback true and the category tree is not fetched.
            if(clsName == classification){
                requestGroupData(categoryId,true)
            }else{
                StringDecoder.decode("")
                StringDecoder.decode("")
                StringDecoder.decode("")
                StringDecoder.decode("")
                CleanCategoryManager.getCategoryInfo(object :
                    CleanCategoryManager.CategoryInfoListener {
                    override fun onCategoryInfoList(cleanCategoryInfoList: List<CleanCategoryInfo>) {
                        StringDecoder.decode("")
                        StringDecoder.decode("") + cleanCategoryInfoList.size
                        for (twoCC in cleanCategoryInfoList) {
                            // When clsName matches either of two names, classification picks one
                            // of three branches, each finding a top-level category by name and
                            // requesting up to two of its sub-categories by name; otherwise the
                            // else branch requests every sub-category named classification.
                            if (clsName == StringDecoder.decode("") || clsName == StringDecoder.decode("")) {
                                StringDecoder.decode("")
                                StringDecoder.decode("")
                                // Here the first matching sub-category is requested with
                                // isCallback false and the second with true, so only the second
                                // schedules buildDataRun, and files from the first appear only if
                                // that request has finished by the time the build runs.
                                if (classification == StringDecoder.decode("")) {
                                    if (twoCC.categoryName == StringDecoder.decode("")) {

                                        val children = twoCC.subCategoryList
                                        if (children != null && children.size > 0) {
                                            StringDecoder.decode("")
                                            StringDecoder.decode("")
                                            for (subThree in twoCC.subCategoryList) {
                                                if (subThree.categoryName == StringDecoder.decode("")) {
                                                    StringDecoder.decode("")
                                                    StringDecoder.decode("")
                                                    requestGroupData(subThree.id,false)
                                                } else if (subThree.categoryName == StringDecoder.decode("")) {
                                                    StringDecoder.decode("")
                                                    StringDecoder.decode("")
                                                    requestGroupData(subThree.id,true)
                                                }
                                            }
                                        }
                                    }
                                } else if (classification == StringDecoder.decode("")) {
                                    if (twoCC.categoryName == StringDecoder.decode("")) {

                                        val children = twoCC.subCategoryList
                                        if (children != null && children.size > 0) {
                                            StringDecoder.decode("")
                                            StringDecoder.decode("")
                                            for (subThree in twoCC.subCategoryList) {
                                                if (subThree.categoryName == StringDecoder.decode("")) {
                                                    StringDecoder.decode("")
                                                    StringDecoder.decode("")
                                                    requestGroupData(subThree.id,true)
                                                } else if (subThree.categoryName == StringDecoder.decode("")) {
                                                    StringDecoder.decode("")
                                                    StringDecoder.decode("")
                                                    requestGroupData(subThree.id,true)
                                                }
                                            }
                                        }
                                    }
                                } else if (classification == StringDecoder.decode("")) {
                                    if (twoCC.categoryName == StringDecoder.decode("")) {

                                        val children = twoCC.subCategoryList
                                        if (children != null && children.size > 0) {
                                            StringDecoder.decode("")
                                            StringDecoder.decode("")
                                            for (subThree in twoCC.subCategoryList) {
                                                if (subThree.categoryName == StringDecoder.decode("")) {
                                                    StringDecoder.decode("")
                                                    StringDecoder.decode("")
                                                    requestGroupData(subThree.id,false)
                                                } else if (subThree.categoryName == StringDecoder.decode("")) {
                                                    StringDecoder.decode("")
                                                    StringDecoder.decode("")
                                                    requestGroupData(subThree.id,true)
                                                }
                                            }
                                            // continue moves on to the next top-level category, so
                                            // the second name check below runs only when this
                                            // category's name did not match or it had no
                                            // sub-categories.
                                            continue
                                        }
                                    }

                                    // Same pattern as the block above, for a second top-level
                                    // category name under the same classification.
                                    if (twoCC.categoryName == StringDecoder.decode("")) {

                                        val children = twoCC.subCategoryList
                                        if (children != null && children.size > 0) {
                                            StringDecoder.decode("")
                                            StringDecoder.decode("")
                                            for (subThree in twoCC.subCategoryList) {
                                                if (subThree.categoryName == StringDecoder.decode("")) {
                                                    StringDecoder.decode("")
                                                    StringDecoder.decode("")
                                                    requestGroupData(subThree.id,false)
                                                } else if (subThree.categoryName == StringDecoder.decode("")) {
                                                    StringDecoder.decode("")
                                                    StringDecoder.decode("")
                                                    requestGroupData(subThree.id,true)
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                StringDecoder.decode("")
                                StringDecoder.decode("") + classification
                                // Top-level categories without sub-categories contribute nothing;
                                // if no sub-category name equals classification, no request runs
                                // and junkCleanFinishData gets no post for this load.
                                val children = twoCC.subCategoryList
                                if (children != null && children.size > 0) {
                                    for (subOne in twoCC.subCategoryList) {
                                        //有此分类
                                        if (subOne.categoryName == classification) {
                                            //通过二级分类来获取数据
                                            requestGroupData(subOne.id,true)
                                        }
                                    }
                                }
                            }
                        }

                    }

                    // Update and total-size events are ignored; only the list callback above
                    // starts any requests.
                    override fun onCategoryInfoUpdate(cleanCategoryInfo: CleanCategoryInfo) {}

                    override fun totalSize(totalSize: Long) {}
                })
            }
        }
    }

}
