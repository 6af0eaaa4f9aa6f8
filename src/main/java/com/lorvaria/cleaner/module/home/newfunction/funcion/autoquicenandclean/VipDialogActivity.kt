/*
 * Shows a paid-membership offer: it takes the commodity to sell from the launch intent or from
 * VipDialogViewModel, shows its price, and runs a fifteen-minute countdown whose start time is
 * kept in MMKV across launches. Every click goes through onClick. Closing or pressing back opens
 * CloseVipPromptActivity, the free-play row starts one video ad guarded by shared state on
 * NativeBoostUtil, and the pay button places an order through the ad SDK's inner-buy service. The
 * view model's dialogVisible flag finishes the screen, and onDestroy cancels the countdown.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.base.view.NewAdTipView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.activity.CloseVipPromptActivity
import com.lorvaria.cleaner.ad.VideoAdWorker
import com.lorvaria.cleaner.adapter.ImageAdapter
import com.lorvaria.cleaner.data.CommodityBean
import com.lorvaria.cleaner.databinding.ActivityVipBinding
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel
import com.lorvaria.cleaner.utils.NativeBoostUtil
import com.lorvaria.cleaner.view.dialog.NoInstallWechatActivity
import com.xm.ark.base.services.function.FunctionInnerBuy
import com.xm.ark.base.utils.net.NetUtil
import com.xmiles.tool.base.activity.AbstractActivity
import unnamed.AdSdkManager
import unnamed.AppServiceProvider
import unnamed.CommonUtils
import unnamed.Checks
import unnamed.DateUtils2
import unnamed.DebugConfig
import unnamed.EventTracker
import unnamed.formatSize
import unnamed.MmkvStore2
import unnamed.NewDeepCleanAdListener
import unnamed.StringDecoder
import unnamed.StringHelper2
import unnamed.ToastErrorListener
import unnamed.VipPurchaseCallback2
import unnamed.configFstProgress
import unnamed.continueConfigFstProgress

@Route(path = "/boost/VipDialogPage")
class VipDialogActivity : AbstractActivity<ViewBinding>(), View.OnClickListener {
    /**
     * Holds the timer made by startCountDown so that onDestroy can cancel it; it stays null when
     * no countdown is started.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Casts the base binding to the type made by getBinding, so it is only valid once the base
     * class has inflated it.
     */
    private val vipBinding: ActivityVipBinding
        get() = binding as ActivityVipBinding

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityVipBinding.inflate(inflater)
    }

    override fun initView() {
        // This is null when the screen is started without the extra, and then the commodity list
        // is loaded instead.
        val commodityBean = intent.getSerializableExtra(EXTRA_COMMODITY) as CommodityBean?
        viewModel.dialogVisible.observe(this) { aBoolean -> if (aBoolean) finish() }
        // The price reads selectedCommodity.value rather than the observed argument, and the !!
        // assumes a null is never posted.
        viewModel.selectedCommodity.observe(this) { dataBean ->
            vipBinding.tvPrice.text = StringDecoder.decode("") + viewModel.selectedCommodity.value!!.unitPrice
        }
        if (commodityBean != null) {
            viewModel.selectedCommodity.setValue(commodityBean)
        } else {
            // Without an extra, the price appears only once loadCommodityList posts a selected
            // commodity.
            viewModel.loadCommodityList()
        }
        // A stored 0 means the countdown has never been started.
        val lastShowTime = MmkvStore2.getLongOr(
            "KEY_VIP_LAST_SHOW_TIME",
            0
        )
        // Elapsed time since the stored start, in ms; it is negative if the clock moved back.
        val offsetTime = System.currentTimeMillis() - lastShowTime
        LogUtils.debug(LOG_TAG, StringDecoder.decode("") + DateUtils2.formatMillis(
            lastShowTime,
            StringDecoder.decode("")
        ))
        LogUtils.debug(LOG_TAG, StringDecoder.decode("") + DateUtils2.formatMillis(
            System.currentTimeMillis(),
            StringDecoder.decode("")
        ))

        //十五分钟倒计时
        if (lastShowTime == 0L) {
            // On the first showing, it saves the start time and runs the full 900000 ms countdown.
            MmkvStore2.kv.encode(
                "KEY_VIP_LAST_SHOW_TIME",
                System.currentTimeMillis()
            )
            startCountDown(15 * 60 * 1000L)
        } else if (offsetTime > 0 && offsetTime < 15 * 60 * 1000L) {
            // This resumes the saved countdown. For example, a start 5 minutes ago gives
            // offsetTime 300000, so the countdown runs for 900000 - 300000 = 600000 ms, which is
            // ten minutes.
            startCountDown(15 * 60 * 1000 - offsetTime)
        } else if (DateUtils2.formatMillis(
                lastShowTime,
                StringDecoder.decode("")
            ) != DateUtils2.formatMillis(System.currentTimeMillis(), StringDecoder.decode(""))
        ) {
            // If the two times format differently, the start time is reset and a full countdown
            // begins. If they format the same, the box is hidden; this covers 15 or more minutes
            // elapsed and a negative offset.
            MmkvStore2.kv.encode(
                "KEY_VIP_LAST_SHOW_TIME",
                System.currentTimeMillis()
            )
            startCountDown(15 * 60 * 1000L)
        } else {
            vipBinding.flCoundTime.visibility = View.GONE
        }
        vipBinding.flButton.setOnClickListener(this)
        //广告
        vipBinding.llFreePlayAd.setOnClickListener(this)
        vipBinding.tvPayAgreementDesc.setOnClickListener(this)
        // The agreement starts checked, and the pay button refuses to order while it is unchecked.
        vipBinding.cbAgreement.isChecked = true
        vipBinding.tvAgreement.setOnClickListener(this)
        vipBinding.ivBottom.setOnClickListener(this)
    }

    /**
     * ViewModelProvider returns the same activity-scoped instance on every access, so each call
     * site shares one view model.
     */
    val viewModel: VipDialogViewModel
        get() = ViewModelProvider(this).get(VipDialogViewModel::class.java)

    override fun onClick(v: View) {
        // This listener is attached in onCreate, not in initView.
        if (v.id == R.id.iv_close) {
            // The two flags choose whether the click is tracked as a home-page event or a
            // first-start event.
            if (!configFstProgress && !continueConfigFstProgress){
                EventTracker.trackHomePageClick(null, null, StringDecoder.decode(""))
            }else{
                EventTracker.trackFirstStart(null, null, StringDecoder.decode(""))
            }
            val intent = Intent(this, CloseVipPromptActivity::class.java)
            startActivity(intent)
            finish()

        } else if (v.id == R.id.ll_free_play_ad) {
            if (!configFstProgress && !continueConfigFstProgress){
                EventTracker.trackHomePageClick(null, null, StringDecoder.decode(""))
            }else{
                EventTracker.trackFirstStart(null, null, StringDecoder.decode(""))
            }
            val tipText = StringDecoder.decode("")
            val deepCleanView = vipBinding.newdeepcleanview
            // The lock on NativeBoostUtil makes the check and the claim of canLoad and adWorker
            // one step, so two quick taps cannot both start a load. No ad is loaded when the tip
            // text is empty.
            synchronized(NativeBoostUtil) {
                // Only one video ad may be loading at a time
                if (!TextUtils.isEmpty(tipText) && NativeBoostUtil.adWorker == null && NativeBoostUtil.canLoad) {
                    // canLoad is cleared before any work is done, and this activity never sets it
                    // back.
                    NativeBoostUtil.canLoad = false
                    val adTipView = NewAdTipView(this)
                    NativeBoostUtil.adTipView = adTipView
                    adTipView.tipText = tipText
                    val worker = VideoAdWorker(
                        this,
                        StringDecoder.decode(if (!configFstProgress && !continueConfigFstProgress) "" else "")
                    )
                    NativeBoostUtil.adWorker = worker
                    // The listener is bound to the deep-clean view that onCreate initialised with
                    // this activity.
                    worker.setAdListener(NewDeepCleanAdListener(this, deepCleanView))
                    NativeBoostUtil.adWorker?.restartLoad()
                    NativeBoostUtil.adWorker?.trackMGet()
                    LogUtils.info(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + System.currentTimeMillis()
                    )
                    MmkvStore2.kv.encode(StringDecoder.decode(""), System.currentTimeMillis())
                    // A null system service throws here, which ends the click with an exception.
                    val systemService = Utils.getApp().getSystemService(StringDecoder.decode(""))
                        ?: throw NullPointerException(StringDecoder.decode(""))
                    val manager = systemService as ActivityManager
                    val info = ActivityManager.MemoryInfo()
                    manager.getMemoryInfo(info)
                    // component2 of the pair is availMem, so only available memory is formatted
                    // and tracked; totalMem is dropped.
                    EventTracker.trackAvailMemory(
                        Pair(info.totalMem, info.availMem).component2().formatSize()
                    )
                }
            }
        } else if (v.id == R.id.fl_button) {
            // An unchecked agreement shows a toast and stops before any tracking or ordering.
            if (!vipBinding.cbAgreement.isChecked) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return
            }
            EventTracker.trackFirstStart(null, null, StringDecoder.decode(""))
            // When isCamouflageActive is false, NoInstallWechatActivity opens instead of a
            // purchase.
            if (!CommonUtils.isCamouflageActive(CommonApp.getInstance().getContext())) {
                val intent = Intent(this, NoInstallWechatActivity::class.java)
                startActivity(intent)
            } else {
                val model = viewModel
                // Without a network connection, only a toast is shown.
                if (!NetUtil.isNetworkConnected(CommonApp.getInstance().appContext)) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                } else {
                    val config = FunctionInnerBuy.OrderConfig()
                    config.setCommodityNum(1)
                    // An order needs both a loaded list and a selection. Otherwise the list is
                    // reloaded, and the user has to tap again.
                    if (model.commodityList != null && model.selectedCommodity.value != null) {
                        config.setCommodityID(model.selectedCommodity.value!!.commodityId)
                        // VipPurchaseCallback2 receives the view model and this activity to handle
                        // the order result; errors go to ToastErrorListener.
                        AdSdkManager.getInnerBuyService().orderWithCommodity(
                            config,
                            VipPurchaseCallback2(model, this),
                            ToastErrorListener.INSTANCE
                        )
                    } else {
                        model.loadCommodityList()
                    }
                }
            }
        } else if (v.id == R.id.tv_pay_agreement_desc) {
            val key = StringDecoder.decode("")
            val productId = AdSdkManager.getProductId()
            // Opens a routed page and passes it a string built from the SDK product id under the
            // decoded key.
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(
                    key,
                    if (DebugConfig.DEBUG) StringHelper2.concat("", StringBuilder(), productId)
                    else StringHelper2.concat("", StringBuilder(), productId)
                )
                .navigation()
        } else if (v.id == R.id.tv_agreement) {
            // Tapping the agreement text toggles the checkbox, the same as tapping the box.
            vipBinding.cbAgreement.setChecked(!vipBinding.cbAgreement.isChecked())
        }
    }

    override fun initData() {}
    public override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is added, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        Checks.setStatusBarMode(this, false)
        if (!configFstProgress && !continueConfigFstProgress){
            EventTracker.trackHomePageClick(null, StringDecoder.decode(""), null)
        }else {
            EventTracker.trackFirstStart(null, StringDecoder.decode(""), null)
        }
        // Strikes through the old price and keeps anti-aliasing on, since setFlags replaces all
        // paint flags.
        vipBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        vipBinding.newdeepcleanview.init(this, this, this)


        val imageIds: MutableList<Int> = ArrayList()
        imageIds.add(R.drawable.ic_banner_vip_one)
        imageIds.add(R.drawable.ic_banner_vip_two)
        // Two banner images loop every 5000 ms, and the lifecycle observer ties the banner to this
        // activity.
        vipBinding.banner
            .setAdapter(ImageAdapter(imageIds))
            .addBannerLifecycleObserver(this)
            .setIndicator(vipBinding.indicator, false)
            .isAutoLoop(true)
            .setLoopTime(5 * 1000.toLong())

        vipBinding.ivClose.setOnClickListener(this::onClick)
    }

    /**
     * Cancelling stops onTick from touching views after the activity is gone.
     */
    public override fun onDestroy() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back behaves like the close button but sends no tracking event, and returning true stops
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(this, CloseVipPromptActivity::class.java)
            startActivity(intent)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Ticks every 1000 ms and writes the remaining minutes and seconds into the countdown box,
     * making the box visible on the first tick.
     */
    fun startCountDown(countTime: Long) {
        countDownTimer = object : CountDownTimer(countTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (vipBinding.flCoundTime == null || vipBinding.tvCountDown == null) return
                // Integer division splits the remaining time. For example, 754000 ms gives day 0,
                // hour 0, min 12 and s 34. Only min and s are shown, which is enough because the
                // countdown never exceeds 900000 ms.
                val day = millisUntilFinished / (1000 * 60 * 60 * 24)
                val hour = (millisUntilFinished - day * 1000 * 60 * 60 * 24) / (60 * 60 * 1000)
                val min =
                    (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 60 * 60 * 1000) / (60 * 1000)
                val s =
                    (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000
                if (vipBinding.flCoundTime.visibility == View.GONE) vipBinding.flCoundTime.visibility =
                    View.VISIBLE
                vipBinding.tvCountDown.text =
                    StringDecoder.decode("") + min + StringDecoder.decode("") + s + StringDecoder.decode("")
            }

            override fun onFinish() {
                // Hides the box when the time runs out.
                if (vipBinding.flCoundTime == null) return
                if (vipBinding.flCoundTime.visibility == View.VISIBLE) vipBinding.flCoundTime.visibility =
                    View.GONE
            }
        }
        countDownTimer!!.start()
    }

    companion object {
        /**
         * The key shared by start2 for writing and initView for reading the commodity.
         */
        @JvmField
        val EXTRA_COMMODITY: String = StringDecoder.decode("")
        @JvmField
        val LOG_TAG: String = StringDecoder.decode("")

        /**
         * Starts the screen after tracking the click; a null dataBean makes initView load the
         * commodity list.
         */
        @JvmStatic
        fun start2(context: Context, dataBean: CommodityBean?) {
            EventTracker.trackHomePageClick(StringDecoder.decode(""), null, null)
            val intent = Intent(context, VipDialogActivity::class.java)
            intent.putExtra(EXTRA_COMMODITY, dataBean)
            context.startActivity(intent)
        }
    }

}
