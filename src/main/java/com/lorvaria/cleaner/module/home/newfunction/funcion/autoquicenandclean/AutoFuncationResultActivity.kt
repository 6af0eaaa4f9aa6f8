/*
 * Shows the result screen of the automatic clean or boost feature, styled and wired by a scene
 * number passed as an intent extra. Callers use start, which puts the scene into the extra;
 * initData reads it into the shared companion field, sets titles, colours and an animation, and
 * attaches a LiveData observer from the view model to either the clean list (scene 1) or the boost
 * list (any other scene). initView registers click handlers and, unless an AppPrefs flag is set,
 * builds an AdWorker once and reloads it into the banner container. onNewIntent swaps in the new
 * intent and repeats both setup steps.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.adapter.HistogramAdapter
import com.lorvaria.cleaner.data.CleanBoostBean
import com.lorvaria.cleaner.databinding.ActivityAutoFuncationResultBinding
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.AutoSwitchActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.AutoFuncationResultViewModel
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xmiles.tool.base.activity.AbstractActivity
import unnamed.AdEventListener
import unnamed.AutoCleanResultAdRenderFactory
import unnamed.BoostResultObserver
import unnamed.Checks
import unnamed.CleanResultObserver
import unnamed.EventTracker
import unnamed.EventTracker2
import unnamed.ObserverHolder
import unnamed.StatusObserver
import unnamed.StringDecoder
import unnamed.AppPrefs

class AutoFuncationResultActivity : AbstractActivity<ActivityAutoFuncationResultBinding>(), View.OnClickListener {

    companion object {

        /**
         * Key under which start stores the scene number and initData reads it back.
         */
        private val EXTRA_SCENE = StringDecoder.decode("")
        /**
         * Lives in the companion, so every instance shares it and it keeps the last scene read by
         * any of them; initView, onClick and onNewIntent all branch on it.
         */
        var sceneType = 0

        fun start(context: Context, sceneType: Int) {
            val intent = Intent(context, AutoFuncationResultActivity::class.java)
            intent.putExtra(EXTRA_SCENE, sceneType)
            context.startActivity(intent)
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityAutoFuncationResultBinding {
        return ActivityAutoFuncationResultBinding.inflate(inflater)
    }

    var adWorker: AdWorker? = null

    /**
     * Resolved on first access through a ViewModelProvider scoped to this activity, so the same
     * view model survives configuration changes; viewModel below delegates to this Lazy.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this).get(AutoFuncationResultViewModel::class.java) }

    var histogramAdapter: HistogramAdapter? = null

    private val viewModel: AutoFuncationResultViewModel by viewModelLazy

    /**
     * Milliseconds in one day: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    val oneDayMillis = 1000 * 60 * 60 * 24L

    override fun initData() {
        // A missing extra yields 0, which takes the else branch below, the same as any scene other
        // than 1.
        sceneType = intent.getIntExtra(EXTRA_SCENE, 0)
        val list = ArrayList<CleanBoostBean>()

        when (sceneType) {
            1 -> {
                binding.tvTitle.text = StringDecoder.decode("")
                binding.llTitle.setBackgroundResource(R.drawable.bg_cl1470ff_cl3de5ff)
                binding.tvStatus.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvSize.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvUnit.text = StringDecoder.decode("")
                binding.tvUnit.text = StringDecoder.decode("")
                binding.tvAutoClearTime.text = StringDecoder.decode("")
                findViewById<SecurityLottieAnimationView>(R.id.lottie_view_robot_head)?.run {
                    setAnimation(StringDecoder.decode(""))
                    playAnimation()
                }

                findViewById<TextView>(R.id.tv_rubbish_clear_record).text = StringDecoder.decode("")
                // The observer is bound to this activity as lifecycle owner, so LiveData delivers
                // updates only while the activity is at least started.
                viewModel.cleanList.observe(this,
                        CleanResultObserver(this, list))
            }

            else -> {
                binding.llTitle.setBackgroundResource(R.drawable.bg_cl28cc87_cl63edd3)
                binding.tvStatus.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvSize.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvTitle.text = StringDecoder.decode("")
                binding.tvUnit.text = StringDecoder.decode("")
                binding.tvAutoClearTime.text = StringDecoder.decode("")
                findViewById<SecurityLottieAnimationView>(R.id.lottie_view_robot_head)?.run {
                    setAnimation(StringDecoder.decode(""))
                    playAnimation()
                }
                findViewById<TextView>(R.id.tv_rubbish_clear_record).text = StringDecoder.decode("")
                // Only scenes other than 1 hide the description text.
                findViewById<TextView>(R.id.tv_desc).visibility = View.GONE
                viewModel.boostList.observe(this, BoostResultObserver(this, list))
            }
        }

        // The adapter starts with its own empty list, separate from the list handed to the
        // observers above.
        val histogramList = ArrayList<CleanBoostBean>()
        histogramAdapter = HistogramAdapter(histogramList)
        binding.recyclerview.adapter = histogramAdapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)

        // Event tracking tests for scene 2, unlike the styling above, which tests for scene 1, so
        // scenes 0 and 1 both go through the else branch here.
        sceneType.run {
            when (this) {
                2 -> {
                    EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                    EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
                else -> {
                    EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                    EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        }
    }


    override fun initView() {

        binding.ivBack.setOnClickListener(this)
        binding.ivSwitchSetting.setOnClickListener(this)

        // Click handlers are set before this check, so back and settings still work when the
        // AppPrefs check returns true and no ad is created or loaded.
        if (AppPrefs.isReviewMode(this)) {
            return
        }

        // The worker is built once per instance; later calls, such as from onNewIntent, reuse it
        // and only reload.
        if (adWorker == null) {

            // Scene 1 gets one ad position id, every other scene the other.
            val posId = if (sceneType == 1) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
            val sceneAdRequest = SceneAdRequest(posId)
            val adWorkerParams = AdWorkerParams()

            adWorkerParams.setCusStyleRenderFactory(AutoCleanResultAdRenderFactory.INSTANCE)
            adWorkerParams.setBannerContainer(binding.flAdContainer)
            adWorker = AdWorker(this, sceneAdRequest, adWorkerParams, AdEventListener(this))
        }

        // Runs on every initView call, so each new intent also triggers a fresh ad load.
        adWorker?.restartLoad()
        adWorker?.trackMGet()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_switch_setting -> {
                if (sceneType == 2) {
                    EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                    EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                } else {
                    EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                    EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
                // The boolean extra is true only for scene 1.
                startActivity(Intent(this, AutoSwitchActivity::class.java).putExtra(StringDecoder.decode(""), sceneType == 1))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, which is why this call
        // comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        Checks.initWindow(this, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets initData read the new scene extra; without it,
        // getIntent would still return the first intent.
        setIntent(intent)
        // initView runs before initData here, so it still sees the previous sceneType, which
        // affects the ad position only if adWorker was never created.
        initView()
        initData()

        // These observers are added on top of the ones initData has just attached, with this
        // activity as owner.
        if (sceneType == 1) {
            viewModel.cleanList.observe(this, ObserverHolder)

        } else {
            viewModel.boostList.observe(this, StatusObserver)

        }

    }


}
