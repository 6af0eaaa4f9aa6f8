/*
 * Drives a mini WeChat junk-clean screen: it starts a scan through WxCleanViewModel, plays
 * spinning animations, and when the view model reports the scan complete it sums the checked junk,
 * slides two panels away, starts a Lottie clean animation and asks the view model to delete each
 * checked item. When the Lottie view signals its end, a reward video ad may be loaded and shown
 * before routing to a result page with the cleaned size. The formatted size is kept in companion
 * fields between the clean step and navigation. onDestroy cancels the animators, releases the ad
 * workers and removes the pending ad timeout.
 */
package com.velratix.clean_wx.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.lorvaria.base.ad.style.VideoAdWorker
import com.velratix.clean_wx.activity.GuideOpenPermissionsActivity
import com.velratix.clean_wx.databinding.FragmentWxCleanMiniBinding
import com.velratix.clean_wx.fragment.bean.WxZeroLevelGarbageInfo
import com.velratix.clean_wx.fragment.viewmodel.WxCleanViewModel
import com.velratix.clean_wx.global.IGlobalConsts
import com.velratix.clean_wx.utils.ZFileOtherUtil
import com.velratix.clean_wx.view.WxJunkCleanLottieView
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xmiles.tool.base.fragment.AbstractFragment
import unnamed.AdCallbackAdapter
import unnamed.AdFlags
import unnamed.AppServiceProvider
import unnamed.CommonUtils
import unnamed.CoroutineUtils
import unnamed.EventTracker2
import unnamed.GuideHelper
import unnamed.JunkCleanItem
import unnamed.MmkvStore2
import unnamed.SettingsFlags
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.ClickEventReport.reportContactServiceClick
import unnamed.ClickEventReport.reportWeChatObjectCount
import unnamed.ClickEventReport.reportWeChatScanFinished

class WxCleanMiniFragment : AbstractFragment<FragmentWxCleanMiniBinding>() {

    /**
     * Shared by every instance; written when the slide-out finishes and read by goToResultView to
     * build the size extra, so both show the same numbers.
     */
    companion object {
        var lottieSize: String = ""
        var lottieSizeUnit: String = ""
    }


    /**
     * Set to true by every ad callback; the 10-second timeout checks it to decide whether to
     * navigate on its own.
     */
    private var isAdLoaded: Boolean = false // 广告是否加载完成
    private var mRewardVideoWorker: VideoAdWorker? = null // 激励视频广告
    /**
     * Kept so onDestroy can remove the timeout and it cannot navigate after the fragment is gone.
     */
    private var adTimeoutRun: Runnable? = null

    /**
     * Assigned in initData; every use goes through a safe call, so calls made before then do
     * nothing.
     */
    internal var mViewModel: WxCleanViewModel? = null
    /**
     * Base step in milliseconds for the panel slide delays and durations.
     */
    private val UNIT_TIME = 200L

    /**
     * Animates ivScanning from 0 to 360; repeat, duration and interpolator are set in
     * startScanning.
     */
    val rotationAnimator0: ObjectAnimator by CoroutineUtils.lazyValue {
        ObjectAnimator.ofFloat(
            binding.ivScanning,
            StringDecoder.decode(""),
            0F, 360F
        )
    }

    val rotationAnimator1: ObjectAnimator by CoroutineUtils.lazyValue {
        ObjectAnimator.ofFloat(
            binding.ivRotation,
            StringDecoder.decode(""),
            0F, 360F
        )
    }

    val rotationAnimator2: ObjectAnimator by CoroutineUtils.lazyValue {
        ObjectAnimator.ofFloat(
            binding.ivRotation2,
            StringDecoder.decode(""),
            0F, 360F
        )
    }

    /**
     * Slides the panel from its current translationX to minus its own width, so it moves off to
     * the left; both values are read when this animator is built, and a width of 0 at that moment
     * would give no movement.
     */
    val translationAnimator1: ObjectAnimator by CoroutineUtils.lazyValue {
        ObjectAnimator.ofFloat(
            binding.llMemoryAcceleration,
            StringDecoder.decode(""),
            *floatArrayOf(
                binding.llMemoryAcceleration.translationX,
                -binding.llMemoryAcceleration.width.toFloat()
            )
        )
    }

    val translationAnimator2: ObjectAnimator by CoroutineUtils.lazyValue {
        ObjectAnimator.ofFloat(
            binding.llSoftwareAcceleration,
            StringDecoder.decode(""),
            *floatArrayOf(
                binding.llSoftwareAcceleration.translationX,
                -binding.llSoftwareAcceleration.width.toFloat()
            )
        )
    }

    /**
     * Local copy of the view model's result list, replaced whole on each emission; startWxClean
     * reads it both to sum the size and to pick the files to delete.
     */
    internal val junkCleanFinishData = ArrayList<JunkCleanItem>()


    /**
     * Routes to the result page with an int of 7, several string extras and one extra built from
     * the stored size, unit and a suffix, then finishes the host activity so Back does not return
     * here.
     */
    private fun goToResultView() {
        ARouter.getInstance()
            .build(/*path*/StringDecoder.decode(""))
            .withInt(StringDecoder.decode("")/*key*/, 7)
            .withString(StringDecoder.decode("")/*key*/, StringDecoder.decode("")/*value*/)
            .withString(StringDecoder.decode("")/*key*/, "")
            .withString(StringDecoder.decode("")/*key*/, StringDecoder.decode("")/*value*/)
            .withString(StringDecoder.decode("")/*key*/, StringDecoder.decode("")/*value*/)
            .withString(StringDecoder.decode("")/*key*/, "${lottieSize}${lottieSizeUnit}${StringDecoder.decode("")}"/*value*/)
            .navigation()
        activity?.finish()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {// 返回
            EventTracker2.track("page_click", "page_name", "", "ck_module", "")
            activity?.finish()
        }
        // The Lottie view calls this when its clean animation is ready to hand over to the result
        // page.
        binding.lottieJunkCleaning.setEnterCallback(object :
            WxJunkCleanLottieView.onEnterResultViewListener {
            override fun onEnterResultView() {// 进入结果页
                loadRewardAd() // 跳转之前加载下激励视频广告
            }
        })
    }


    /**
     * Three exits: straight to the result page when the ad flag and VIP status both hold, or when
     * the settings flag holds; otherwise a reward video is loaded, and every failure or close path
     * navigates.
     */
    private fun loadRewardAd() {
        //VIP用户去除广告
        if (AdFlags.isAdEnabled && AppServiceProvider.getInstance()
                .getAppService().isVip()
        ) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            goToResultView()
            return
        }
        if (SettingsFlags.getFlag()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            goToResultView()
            return
        }

        // A new worker is created on each call; onDestroy releases whichever one is held last.
        mRewardVideoWorker = VideoAdWorker(
            activity, StringDecoder.decode("")
        )
        mRewardVideoWorker?.setAdListener(object : AdCallbackAdapter() {
            override fun onAdFailed(msg: String) {
                super.onAdFailed(msg)
                isAdLoaded = true
                goToResultView()
            }

            // The ad is shown as soon as it loads, and navigation then waits for onAdClosed or a
            // show failure.
            override fun onAdLoaded() {
                super.onAdLoaded()
                isAdLoaded = true
                mRewardVideoWorker?.show(activity)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                isAdLoaded = true
            }

            override fun onAdClosed() {
                super.onAdClosed()
                isAdLoaded = true
                goToResultView()
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo) {
                super.onAdShowFailed(errorInfo)
                isAdLoaded = true
                goToResultView()
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                isAdLoaded = true
                goToResultView()
            }
        })
        // Loading starts before the timeout is posted, so a quick failure callback can navigate
        // first.
        mRewardVideoWorker?.restartLoad()
        //防止激励视频广告长时间加载不成功
        ThreadHelper.postDelayed(Runnable {
            if (!isAdLoaded) {
                goToResultView()
            }
        }.also { adTimeoutRun = it }, 10 * 1000L)
    }

    /**
     * Opens the permission guide only when the stored flag is false, cancel was not clicked, the
     * guide has not been shown and an activity is attached; the result comes back to
     * onActivityResult under code 258012.
     */
    private fun requestPermission() {
        if (!MmkvStore2.getBool(
                StringDecoder.decode("")/*key*/,
                false
            ) && !IGlobalConsts.GUIDE_OPEN_PERMISSIONS_ACTIVITY_CLICK_CANCEL && !GuideHelper.isGuideShown() && activity != null
        ) {
            val intent = Intent(context, GuideOpenPermissionsActivity::class.java)
            intent.putExtra(StringDecoder.decode("")/*key*/, StringDecoder.decode("")/*value*/)
            startActivityForResult(intent, 258012)
        }
    }


    /**
     * Non-VIP users return early, so the floating icon keeps its layout visibility and gets no
     * click handler.
     */
    private fun showCustomerService() {
        //vip用户增加悬浮的客服图标，点击跳转到在线客服页面
        if (!AppServiceProvider.getInstance()
                .getAppService()
                .isVip()
        ) {
            return
        }
        binding.ivCustomerService2.visibility = View.VISIBLE
        binding.ivCustomerService2.setOnClickListener {
            val contactServiceUrl: String? = AdFlags.customerServiceUrl
            // Opens the customer service URL full screen with the title shown; a null URL is
            // passed on as it is.
            goH5Page(contactServiceUrl, "", true, false, true, true, false)
            reportContactServiceClick()
        }
    }

    /**
     * Starts the view model scan and three endless 1000 ms spins; scan completion arrives through
     * scanComplete, observed in initData.
     */
    private fun startScanning() {
        mViewModel?.startWxScanning()
        rotationAnimator0.setRepeatMode(ValueAnimator.RESTART)
        rotationAnimator0.setRepeatCount(ValueAnimator.INFINITE)
        rotationAnimator0.setDuration(1000L)
        rotationAnimator0.setInterpolator(LinearInterpolator())
        rotationAnimator0.start()

        rotationAnimator1.setRepeatMode(ValueAnimator.RESTART)
        rotationAnimator1.setRepeatCount(ValueAnimator.INFINITE)
        rotationAnimator1.setDuration(1000L)
        rotationAnimator1.setInterpolator(LinearInterpolator())
        rotationAnimator1.start()

        rotationAnimator2.setRepeatMode(ValueAnimator.RESTART)
        rotationAnimator2.setRepeatCount(ValueAnimator.INFINITE)
        rotationAnimator2.setDuration(1000L)
        rotationAnimator2.start()
        rotationAnimator2.setInterpolator(LinearInterpolator())
    }

    private fun startWxClean() {
        EventTracker2.track("app_activity", "activity_name", "", "ck_module", "点击放心清理")
        //依次执行动画
        //计算本次清理的垃圾大小
        var selectedJunkSize = 0L
        // Only WxZeroLevelGarbageInfo items with non-null subItems count; for example, checked
        // sub-items of 300 and 700 bytes plus an unchecked one of 500 give 1000.
        for (item in junkCleanFinishData) {
            if (item is WxZeroLevelGarbageInfo) {
                val list = item.subItems ?: continue
                for (subItem in list) {
                    if (subItem.isChecked) {
                        selectedJunkSize += subItem.totalSize
                    }
                }
            }
        }
        // The first delay is overwritten below: panel 1 waits 400 ms and runs 400 ms, ending near
        // 800 ms; panel 2 waits 200 ms and runs 400 ms, ending near 600 ms.
        translationAnimator1.setStartDelay(UNIT_TIME)
        translationAnimator1.setDuration(UNIT_TIME * 2)
        translationAnimator2.setDuration(UNIT_TIME * 2)
        translationAnimator1.setStartDelay(UNIT_TIME * 2)
        translationAnimator2.setStartDelay(UNIT_TIME * 1)
        translationAnimator1.start()
        translationAnimator2.start()
        // Only panel 2's end triggers the clean step, so it begins while panel 1 is still sliding.
        translationAnimator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            // The size is formatted into a number and a unit and stored in the companion before
            // the Lottie animation starts, so goToResultView later shows the same values.
            override fun onAnimationEnd(animation: Animator?) {
                lottieSize =
                    ZFileOtherUtil.getFileSizeWithPair(selectedJunkSize).first
                lottieSizeUnit =
                    ZFileOtherUtil.getFileSizeWithPair(selectedJunkSize).second


                binding.cleanAnimation.visibility = View.VISIBLE
                binding.lottieJunkCleaning.startCleanAnimation(
                    lottieSize, lottieSizeUnit
                )
                // Same selection rule as the size sum, so every file whose size was counted is
                // also sent for deletion by id.
                for (item in junkCleanFinishData) {
                    if (item is WxZeroLevelGarbageInfo) {
                        val list = item.subItems ?: continue
                        for (subItem in list) {
                            if (subItem.isChecked) {
                                mViewModel?.cleanJunkFile(subItem.id)
                            }
                        }
                    }
                }
                // Reports the number and unit joined into one string with no separator.
                reportWeChatObjectCount(
                    ZFileOtherUtil.getFileSizeWithPair(selectedJunkSize).first +
                            ZFileOtherUtil.getFileSizeWithPair(selectedJunkSize).second
                )

            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
    }


    /**
     * Inflates without attaching to the container; the base fragment attaches the root.
     */
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    )= FragmentWxCleanMiniBinding.inflate(inflater,container,false)


    /**
     * Opens the page through CommonUtils with the application context, forwarding the full-screen,
     * title and back-press options.
     */
    fun goH5Page(
        url: String?,
        title: String?,
        withHead: Boolean,
        usePost: Boolean,
        showTitle: Boolean,
        isFullScreen: Boolean,
        takeOverBackPressed: Boolean
    ) {
        CommonUtils.openWebView(
            Utils.getApp(),
            url,
            isFullScreen,
            showTitle,
            title,
            takeOverBackPressed
        )
    }

    @SuppressLint("")
    override fun initData() {
        // The view model must exist before startScanning and the observers below, since each call
        // goes through it.
        mViewModel = vm(this, WxCleanViewModel::class.java)
        //开启扫描
        startScanning()

        // Each emission starts the clean sequence; the emitted value is not read.
        mViewModel?.scanComplete?.observe(this, { t ->
            reportWeChatScanFinished()
            startWxClean()
        }

        )
        // If this has not emitted by the time scanning completes, the copy is empty, the summed
        // size is 0 and nothing is deleted.
        mViewModel?.junkCleanFinishData
            ?.observe(this) {
                junkCleanFinishData.clear()
                junkCleanFinishData.addAll(it)
            }


    }


    /**
     * Wires the back button and Lottie callback and sets up the VIP-only customer service icon.
     */
    override fun initView() {
        EventTracker2.track("app_activity", "activity_name", "", "ck_module", "")
        initListener()
        showCustomerService()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the permission guide restarts the scan, whatever the result code.
        if (requestCode == 258012) {
            startScanning()
        }
    }

    /**
     * Cancels every animator and releases each ad worker that is still held, so no callback
     * touches the views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        rotationAnimator0.cancel()
        rotationAnimator1.cancel()
        rotationAnimator2.cancel()
        translationAnimator1.cancel()
        translationAnimator2.cancel()
        if (mViewModel?.mFeedAdWorker != null) {
            mViewModel?.mFeedAdWorker!!.refreshOnUi()
            mViewModel?.mFeedAdWorker = null
        }
        if (mViewModel?.mInterstitialAd != null) {
            mViewModel?.mInterstitialAd!!.refreshOnUi()
            mViewModel?.mInterstitialAd = null
        }
        if (mRewardVideoWorker != null) {
            mRewardVideoWorker?.refreshOnUi()
            mRewardVideoWorker = null
        }
        // Removes the pending timeout so it cannot call goToResultView on a destroyed fragment.
        adTimeoutRun?.let { ThreadHelper.removeFromUiThread(it) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
