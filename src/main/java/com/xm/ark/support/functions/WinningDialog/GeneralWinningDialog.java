/*
 * Shows a reward ("winning") popup as an activity, built from a GeneralWinningDialogBean passed in
 * the launching intent, and manages up to four ad slots around it. onCreate parses the bean, lays
 * out the views, and starts the double-reward, flow (banner) and close-dialog ad loads. Ad
 * callbacks set the shared flags doubleAdLoaded, closeAdLoaded and openSimulateClick, and onClick
 * reads them to pick a path. EventBus events and the double-request callback update the reward
 * counter or close the screen. onCreate registers with EventBus and starts timers, and onDestroy
 * cancels and unregisters them.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.view.AdaptationImageView;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.base.common.ad.IDoubleListener;
import com.xm.ark.base.common.ad.IGeneralDialogDoubleRequest;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.functions.wechatTask.WechatTaskController;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.robinhood.ticker.TickerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallbackBase;
import unnamed.AdSdkManager;
import org.greenrobot.eventbus.EventBus;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import unnamed.GiftAnimationCallback;
import unnamed.RewardUnitHelper;
import unnamed.SchemeRouter;
import unnamed.StringDecoder;
import unnamed.UroiStatsManager;

/**
 * A full-screen activity styled as a dialog. The back key is swallowed, so it closes only through
 * finish calls from buttons, ad callbacks or events.
 */
public class GeneralWinningDialog extends BaseActivity implements View.OnClickListener {
    public static final int DOUBLE_CODE = 10004;

    static {
        StringDecoder.decode("");
    }

    public static final String titleImagePlaceholder = StringDecoder.decode("");
    public static final String CONFIG = StringDecoder.decode("");
    /**
     * Intent extra key for the bean as a Serializable, read only when the CONFIG_STRING extra is
     * absent.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    /**
     * Intent extra key for the bean as a JSON string; it is checked first.
     */
    public static final String CONFIG_STRING = StringDecoder.decode("");
    public Context activityContext;
    public TickerView tickerView;
    public ImageView closeImage;
    public TextView doubleBtn;
    public TextView multipleText;
    public Button moreBtn;
    /**
     * Drives the close countdown when the close type is 1. It is cancelled when the countdown ends
     * and again in onDestroy.
     */
    public Timer countDownTimer;
    /**
     * Seconds left before the close button appears; it is decremented on the timer thread and read
     * on the main thread.
     */
    public int countDownSeconds = 3;
    public TextView closeCountDownText;
    public ImageView newUserImage;
    public LinearLayout adLinearLayout;
    public View animImage;
    public RelativeLayout contentLayout;

    /**
     * Rewarded ad behind the double button; when its reward finishes, the doubling request starts.
     */
    public AdWorker doubleAdWorker;
    public AdWorker flowAdWorker;
    /**
     * Ad at the bean's close-dialog position. It runs when the user closes or leaves, and
     * finishing the activity waits until it closes.
     */
    public AdWorker closeDialogAdWorker;
    /**
     * Created only after the double ad has shown, and handed to preloadForActivity once the double
     * ad closes.
     */
    public AdWorker afterDoubleAdWorker;
    public TextView tipsText;


    /**
     * Set when the double ad loads; the double button starts that ad only when this is set.
     */
    public boolean doubleAdLoaded;
    /**
     * Set when the close ad loads; close and "more" actions fall back to finish() while it is
     * false.
     */
    public boolean closeAdLoaded;
    public SceneAdPath adPath;
    public CommonRewardGiftView giftView;
    public TextView rewardTipText;

    public GeneralWinningDialogBean dialogBean;

    /**
     * Created with the activity on the main thread, so the countdown task posts its view updates
     * here.
     */
    public Handler handler = new Handler();
    /**
     * Result of calculateOpenSimulateClick, computed when the close ad loads; more-button jump
     * type 3 needs it to be true.
     */
    public boolean openSimulateClick;
    /**
     * Taken from DoubleRequestSaver at the end of onCreate. When present it replaces the
     * controller's coin-double request after the rewarded ad.
     */
    public IGeneralDialogDoubleRequest doubleRequest;

    /**
     * Parses the bean, applies every display option, then starts the ad loads. If no bean can be
     * read, the activity finishes before any of that happens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_winning_dialog);
        final GeneralWinningDialog dialog = this;

        // Both flags start false, so clicks before the ads load take the fallback paths.
        doubleAdLoaded = false;
        closeAdLoaded = false;
        activityContext = this;

        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeface = Typeface.createFromAsset(getAssets(),StringDecoder.decode(""));
        tickerView.setTypeface(typeface);
        closeCountDownText = findViewById(R.id.sceneAdSdk_count_down_close);
        closeImage = findViewById(R.id.sceneAdSdk_close);
        closeImage.setOnClickListener(this);
        countDownTimer = new Timer();
        newUserImage = findViewById(R.id.sceneAdSdk_newUser);
        doubleBtn = findViewById(R.id.sceneAdSd_double_btn);
        doubleBtn.setOnClickListener(this);
        multipleText = findViewById(R.id.sceneAdSd_num_anim);
        moreBtn = findViewById(R.id.sceneAdSd_more_btn);
        moreBtn.setOnClickListener(this);
        adLinearLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        rewardTipText = findViewById(R.id.tv_reward_tip);
        tipsText = findViewById(R.id.tv_tips);
        // Registered before any ad callback can fire; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Any exception while reading extras is swallowed. dialogBean then stays null and the
        // check below finishes the activity.
        try {
            Intent intent = getIntent();
            if (intent.getStringExtra(CONFIG_STRING) != null) {
                dialogBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), GeneralWinningDialogBean.class);
            } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                dialogBean = (GeneralWinningDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
            } else {
                ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
            }

            // The ad path is attached to every SceneAdRequest below. An empty SceneAdPath is used
            // when the intent carries none.
            Parcelable parcelableExtra = intent.getParcelableExtra(StringDecoder.decode(""));
            if (parcelableExtra != null) {
                adPath = (SceneAdPath) parcelableExtra;
            } else {
                adPath = new SceneAdPath();
            }
        } catch (Exception e) {
        }
        if (dialogBean == null) {
            finish();
            return;
        }
        // Without a configured unit, both unit views get RewardUnitHelper's text; otherwise only
        // the first view gets the bean's unit.
        if (dialogBean.getRewardUnit() == null) {
            TextView view = findViewById(R.id.general_winning_unit1);
            RewardUnitHelper.replaceUnitText(view);
            view = findViewById(R.id.general_winning_unit2);
            RewardUnitHelper.replaceUnitText(view);
        } else {
            TextView view = findViewById(R.id.general_winning_unit1);

            view.setText(dialogBean.getRewardUnit());
        }
        if (!TextUtils.isEmpty(dialogBean.getTips())) {
            tipsText.setVisibility(View.VISIBLE);
            // Tips are parsed as HTML, so markup in the bean's tips is rendered.
            tipsText.setText(Html.fromHtml(dialogBean.getTips()));
        }
        if (dialogBean == null) {
            finish();
        } else {
            // Close type -1 hides both close controls, 0 shows the close image at once, and 1
            // shows a countdown that turns into the close image. Other values keep the layout's
            // defaults.
            int close_type = dialogBean.getCloseType();
            if (close_type == -1) {
                closeCountDownText.setVisibility(View.GONE);
                closeImage.setVisibility(View.GONE);
            }
            if (close_type == 0) {
                closeCountDownText.setVisibility(View.GONE);
                closeImage.setVisibility(View.VISIBLE);
            } else if (close_type == 1) {
                closeCountDownText.setVisibility(View.VISIBLE);
                closeImage.setVisibility(View.GONE);
                closeCountDownText.setText(String.format(StringDecoder.decode(""), countDownSeconds));
                // Runs on the Timer's background thread, so it only decrements the count and posts
                // the view change to the main-thread handler. Starting from 3, the text shows 2
                // after one second and 1 after two. After three seconds the count reaches 0: the
                // countdown is hidden, the close image appears and the timer stops.
                TimerTask countDownTask = new TimerTask() {
                    @Override
                    public void run() {
                        countDownSeconds--;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (countDownSeconds <= 0) {
                                    closeCountDownText.setVisibility(View.GONE);
                                    closeImage.setVisibility(View.VISIBLE);
                                    countDownTimer.cancel();
                                } else {
                                    closeCountDownText.setText(String.format(StringDecoder.decode(""), countDownSeconds));
                                }
                            }
                        });
                    }
                };
                // First tick after 1000 ms, then every 1000 ms.
                countDownTimer.schedule(countDownTask, 1000, 1000);
            }
            int newUser = dialogBean.getNewUser();
            // newUser 0 hides the tag, 1 shows it, and other values leave the layout default.
            if (newUser == 0) {
                newUserImage.setVisibility(View.GONE);
            } else if (newUser == 1) {
                newUserImage.setImageResource(R.mipmap.scene_ad_sdk__general_winning_new_tag);
                newUserImage.setVisibility(View.VISIBLE);
                String ACTIVE_PRODUCT_ID = RewardUnitHelper.unitPlaceholder;
                boolean isTest = false;
                try {
                    // A product id that is not numeric raises NumberFormatException, which leaves
                    // isTest false, so the extra text is not shown.
                    int productId = Integer.valueOf(AdSdkManager.getProductId());
                    if (productId >= 14000 && productId <= 14499) {
                        isTest = true;
                    }
                } catch (NumberFormatException ignored) {

                }
                if (isTest) {
                    TextView shipingInfo = findViewById(R.id.user_private);
                    shipingInfo.setVisibility(View.VISIBLE);
                    shipingInfo.setText(Html.fromHtml(StringDecoder.decode("")));
                    // Builds the route by appending the product id to a base scheme, then
                    // substitutes that into a path template with replace before routing.
                    shipingInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String schema = StringDecoder.decode("");
                            schema += AdSdkManager.getProductId();
                            String path = StringDecoder.decode("");
                            path = path.replace(StringDecoder.decode(""), schema);
                            SchemeRouter.route(dialog.getApplicationContext(), path);
                        }
                    });
                }
            }
            String showTips = dialogBean.getShowTip();
            final TextView showTipsTxt = findViewById(R.id.sceneadsdk_show_tip);
            // Null or empty show-tip text hides the view.
            if (showTips == null || showTips.isEmpty()) {
                showTipsTxt.setVisibility(View.GONE);
            } else {
                showTipsTxt.setText(showTips);
                showTipsTxt.setVisibility(View.VISIBLE);
            }
            // When the head image is hidden, the background and top spacer lose their margins so
            // the content moves up into the freed space.
            if (dialogBean.getHasHideHeadImage() == 1) {
                findViewById(R.id.bg_view).setVisibility(View.GONE);
                AdaptationImageView bgView = findViewById(R.id.bg_view);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bgView.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                bgView.setLayoutParams(lp);
                findViewById(R.id.sceneadsdk_headImage).setVisibility(View.GONE);
                LinearLayout topSpaceView = findViewById(R.id.sceneadsdk_top_space);
                lp = (ViewGroup.MarginLayoutParams) topSpaceView.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                topSpaceView.setLayoutParams(lp);
            }
            // A null value hides the title image. A value equal to titleImagePlaceholder shows the
            // layout's own image. Any other value is treated as an image URI, loaded
            // asynchronously, and set when loading completes.
            String hasShowTitleImage = dialogBean.getHasShowTitleImage();
            final ImageView view1 = findViewById(R.id.sceneadsdk_title_image);
            if (hasShowTitleImage == null) {
                view1.setVisibility(View.GONE);
            } else if (hasShowTitleImage.equals(titleImagePlaceholder)) {
                view1.setVisibility(View.VISIBLE);
            } else {
                view1.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(hasShowTitleImage, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (view1 != null) {
                            view1.setImageBitmap(loadedImage);
                        }
                    }
                });

            }


            int moreClickBtn = dialogBean.getIsShowMoreBtn();
            String moreBtnText = dialogBean.getMoreBtnText();
            // Jump type aside, the more button is visible only when the flag is 1, with a default
            // text when the bean's text is null or empty.
            if (moreClickBtn == 1) {
                if (moreBtnText == null || moreBtnText.isEmpty()) {
                    moreBtnText = StringDecoder.decode("");

                }
                moreBtn.setText(moreBtnText);
                moreBtn.setVisibility(View.VISIBLE);
            } else {
                moreBtn.setVisibility(View.GONE);
            }
            // The ticker is first set, without animation, to 0 formatted to the same length as the
            // target text. Setting the target text next lets TickerView animate from that starting
            // value. The third-party text wins over the numeric reward when present.
            if (dialogBean.getThirdPartyDoubleBefore() != null && dialogBean.getThirdPartyDoubleBefore() != null) {
                tickerView.setText(String.format(StringDecoder.decode("") + dialogBean.getThirdPartyDoubleBefore().length() + StringDecoder.decode(""), 0), false);
                tickerView.setText(dialogBean.getThirdPartyDoubleBefore());
            } else {
                String txt = String.valueOf(dialogBean.getReward());
                tickerView.setText(String.format(StringDecoder.decode("") + txt.length() + StringDecoder.decode(""), 0), false);
                tickerView.setText(txt);
            }
            // A reward tip swaps the first unit view for the second and shows the tip text.
            if (!TextUtils.isEmpty(dialogBean.getRewardTip())) {
                findViewById(R.id.general_winning_unit1).setVisibility(View.GONE);
                findViewById(R.id.general_winning_unit2).setVisibility(View.VISIBLE);
                rewardTipText.setVisibility(View.VISIBLE);
                rewardTipText.setText(dialogBean.getRewardTip());
            }
            int isShowAd = dialogBean.getIsShowAd();
            // Called on the main thread here, so runOnUiThread applies the visibility at once.
            // Only 0 hides the ad area.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adLinearLayout.setVisibility(isShowAd == 0 ? View.GONE : View.VISIBLE);
                }
            });

            // A reward of -1 hides the whole counter row.
            if (dialogBean.getReward() == -1) {
                findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
            } else {
                findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.VISIBLE);
            }
            if (animImage != null) {
                // Slides the shine image vertically from one parent height above its place to one
                // parent height below, over 1200 ms. Fill-after keeps it at the end position
                // instead of snapping back.
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f
                        , Animation.RELATIVE_TO_SELF, 0.0f
                        , Animation.RELATIVE_TO_PARENT, -1.0f
                        , Animation.RELATIVE_TO_PARENT, 1.0f);//设置动画
                animation.setDuration(1200);//设置动画持续时间

                animation.setFillAfter(true);
                animImage.startAnimation(animation);
            }
            // The window name is tracked once per creation, only when non-empty.
            if (!TextUtils.isEmpty(dialogBean.getWindowName())) {
                UroiStatsManager.getInstance(getApplicationContext()).trackEvent(dialogBean.getWindowName());
            }

        }


        // The double ad is loaded only when the double button is enabled. The button itself
        // appears only after the ad loads, through showDoubleResult.
        if (dialogBean != null && dialogBean.getIsShowDoubleBtn() == 1) {
            if (doubleAdWorker == null) {
                SceneAdRequest doubleRequestParams = new SceneAdRequest(dialogBean.getPosition());
                doubleRequestParams.setAdPath(adPath);
                doubleAdWorker = new AdWorker(this, doubleRequestParams, null, new AdCallbackBase() {
                    @Override
                    public void onAdLoaded() {
                        if (dialogBean != null) {
                            doubleAdLoaded = true;
                            showDoubleResult(dialog, dialogBean.getIsShowDoubleBtn());
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }
                    }

                    @Override
                    public void onVideoFinish() {

                    }

                    @Override
                    public void onRewardFinish() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        showDoubleResult(dialog, 0);
                        showDialog();
                        if (dialogBean.getRequestDoubleJsonString() != null) {
                            WinningDialogController.getIns(activityContext).thirdPartyDouble(dialogBean.getRequestDoubleJsonString());
                            // 第三方 激励的时候请求双倍
                        } else {
                            if (doubleRequest != null) {
                                // isDestory guards against updating views after the activity is
                                // gone. The callback sets the counter to the returned reward, not
                                // to the reward times the multiple.
                                doubleRequest.doRequest(new IDoubleListener() {
                                    @Override
                                    public void onSuccess(int wakeUpReward) {
                                        if (isDestory()) {
                                            return;
                                        }
                                        hideDialog();
                                        if (tickerView != null) {
                                            tickerView.setText(String.valueOf(wakeUpReward));
                                        }
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        hideDialog();
                                    }
                                });
                            } else {
                                // No callback is passed here. In this class the progress dialog is
                                // hidden only by the doubleRequest callbacks and by the event
                                // handlers below.
                                WinningDialogController.getIns(activityContext).requestWheelCoinDouble(dialogBean.getCoinDetailId(), dialogBean.getBusinessType(), dialogBean.getCoinDetailType());
                            }
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // The follow-up ad is loaded only after the double ad has shown and only
                        // when a position is configured.
                        if (dialogBean != null && !TextUtils.isEmpty(dialogBean.getAdPositionAfterDouble())) {
                            SceneAdRequest afterDoubleRequest = new SceneAdRequest(dialogBean.getAdPositionAfterDouble());
                            afterDoubleRequest.setAdPath(adPath);
                            afterDoubleAdWorker = new AdWorker(dialog, afterDoubleRequest, null, null);
                            afterDoubleAdWorker.restartLoad();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onAdShowFailed() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                    }

                    @Override
                    public void onAdClosed() {
                        // afterDoubleAdWorker is null unless onAdShowed created it, so this runs
                        // only when a follow-up position exists.
                        if (afterDoubleAdWorker != null) {
                            afterDoubleAdWorker.preloadForActivity(GeneralWinningDialog.this);
                        }
                    }
                });
                doubleAdWorker.restartLoad();
            }

        }

        // The flow ad renders into the xmSceneAdContainer banner container given through
        // AdWorkerParams.
        if (dialogBean != null && dialogBean.getIsShowAd() == 1) {
            if (flowAdWorker == null) {
                AdWorkerParams params = new AdWorkerParams();
                params.setBannerContainer(findViewById(R.id.xmSceneAdContainer));
                SceneAdRequest flowRequest = new SceneAdRequest(dialogBean.getFlowPosition());
                flowRequest.setAdPath(adPath);
                flowAdWorker = new AdWorker(this, flowRequest, params, new AdCallbackBase() {
                    @Override
                    public void onAdLoaded() {
                        // On load, the ad is passed to preloadForActivity and the background
                        // animation is revealed. A failed show, a failed load and a close all hide
                        // the ad area through setAdLayoutVisible.
                        if (flowAdWorker != null) {
                            flowAdWorker.preloadForActivity(GeneralWinningDialog.this);
                            openFlowAdAnimation();
                            StringDecoder.decode("");
                            StringDecoder.decode("");

                        }
                    }

                    @Override
                    public void onAdShowed() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onAdClicked() {
                        reportClick(StringDecoder.decode(""));
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onAdShowFailed() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        setAdLayoutVisible(dialog, 0);
                    }

                    @Override
                    public void onAdFailed(String s) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        setAdLayoutVisible(dialog, 0);
                    }

                    @Override
                    public void onStimulateSuccess() {

                    }

                    @Override
                    public void onAdClosed() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        setAdLayoutVisible(dialog, 0);
                    }

                    @Override
                    public void onVideoFinish() {

                    }
                });
                flowAdWorker.restartLoad();
            }
        }

        // Loaded whenever a close position exists, independent of the close type.
        if (dialogBean != null && dialogBean.getCloseDialogPosition() != null) {
            SceneAdRequest closeRequest = new SceneAdRequest(dialogBean.getCloseDialogPosition());
            closeRequest.setAdPath(adPath);
            closeDialogAdWorker = new AdWorker(this, closeRequest, null, new AdCallbackBase() {
                @Override
                public void onAdLoaded() {
                    // openSimulateClick can only become true here, so jump type 3 depends on this
                    // load succeeding.
                    closeAdLoaded = true;
                    openSimulateClick = calculateOpenSimulateClick();
                }

                @Override
                public void onVideoFinish() {

                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Closing this ad is what ends the activity on the paths that hide the content
                    // and run the close ad.
                    finish();
                }

                @Override
                public void onAdFailed(String s) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            });
            closeDialogAdWorker.restartLoad();
        }
        // Throws if dialogBean is null; the early return above makes sure it is not. A positive
        // delay hides the more button and shows it again after that many milliseconds.
        long delayShowMoreBtn = dialogBean.getDelayDisplayMoreBtnTime();
        if (delayShowMoreBtn > 0) {
            ViewUtils.hide(moreBtn);
            ThreadUtils.runInUIThreadDelayed(delayMoreBtnRunnable, delayShowMoreBtn);
        }
        // Read last; it is used only after the double ad's reward finishes, which happens later.
        doubleRequest = DoubleRequestSaver.peek();
    }

    /**
     * Shared as a field so onDestroy can remove it if the delay has not elapsed.
     */
    public Runnable delayMoreBtnRunnable = new Runnable() {
        @Override
        public void run() {
            ViewUtils.show(moreBtn);
        }
    };


    /**
     * 打开广告动画
     */
    public void openFlowAdAnimation() {

        // Reveals the ad background, which the layout keeps hidden, then plays its entrance
        // animation.
        View view = findViewById(R.id.sceneAdSd_ad_bg);
        view.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(GeneralWinningDialog.this, R.anim.sceneadsdk_ad_bg_anim);
        view.startAnimation(animation);
    }

    /**
     * Dispatches on the view id across the close image, the more button and the double button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSdk_close) {
            // With a close ad configured and loaded, the content is hidden and the close ad runs;
            // the activity finishes when that ad closes. Otherwise it finishes now. The route and
            // the click report below run on either path.
            if (dialogBean.getCloseDialogPosition() != null) {
                if (closeAdLoaded) {
                    closeDialogAdWorker.preloadForActivity(GeneralWinningDialog.this);
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            } else {
                finish();
            }
            SchemeRouter.route(GeneralWinningDialog.this, StringDecoder.decode(""));
            reportClick(StringDecoder.decode(""));
        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            // -1 tracks and finishes. 1 runs the close ad when loaded, showing an optional toast.
            // 0 starts a WeChat task and finishes. 2 just finishes. 3 plays the gift animation. 4
            // tracks, routes and finishes. Any other value does nothing.
            if (dialogBean.getMoreBtnJumpType() == -1) {
                String text = dialogBean.getMoreBtnText();
                UroiStatsManager.getInstance(this).trackWithExtras(dialogBean.getFromTitle(), StringDecoder.decode("") + text, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 1) {

                // Unlike the close image, this path hides no content before running the close ad.
                if (dialogBean.getCloseDialogPosition() != null && closeAdLoaded && closeDialogAdWorker != null) {
                    closeDialogAdWorker.preloadForActivity(GeneralWinningDialog.this);

                    String adTip = dialogBean.getCloseAdTip();
                    if (!TextUtils.isEmpty(adTip))
                        ToastUtils.showSingleToast(this, adTip);
                } else {
                    finish();
                }
                reportClick(StringDecoder.decode(""));
            } else if (dialogBean.getMoreBtnJumpType() == 0) {
                final String text = dialogBean.getMoreBtnText();
                WechatTaskController.getIns(getApplicationContext()).getAndExecWxTask(StringDecoder.decode(""));
                reportClick(StringDecoder.decode(""));
                UroiStatsManager.getInstance(this).trackWithExtras(dialogBean.getFromTitle(), StringDecoder.decode("") + text, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 2) {
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 3) {
                // The gift animation needs the simulate-click decision as well as a loaded close
                // ad; otherwise the activity finishes.
                if (openSimulateClick && closeAdLoaded && closeDialogAdWorker != null) {
                    if (giftView == null) {
                        // Created once and added over the whole decor view, then reused on later
                        // clicks.
                        giftView = new CommonRewardGiftView(this);
                        ((ViewGroup) getWindow().getDecorView()).addView(giftView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    }
                    giftView.openGiftAnimation(new GiftAnimationCallback(this));
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            } else if (dialogBean.getMoreBtnJumpType() == 4) {
                final String text = dialogBean.getMoreBtnText();
                UroiStatsManager.getInstance(this).trackWithExtras(dialogBean.getFromTitle(), StringDecoder.decode("") + text, "");
                SchemeRouter.route(GeneralWinningDialog.this, StringDecoder.decode(""));
                finish();
            }

        } else if (v.getId() == R.id.sceneAdSd_double_btn) {
            reportClick(StringDecoder.decode(""));
            UroiStatsManager.getInstance(this).trackWithExtras(dialogBean.getFromTitle(), StringDecoder.decode(""), "");
            // The return makes the rest a no-op once the ad starts. Without a loaded ad, a "no ad"
            // toast appears and the activity stays open.
            if (doubleAdLoaded && doubleAdWorker != null) {
                this.doubleAdWorker.preloadForActivity(this);
                return;
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
    }

    /**
     * Static so ad callbacks can pass the activity in. Posting through runOnUiThread keeps the
     * view change on the main thread from any caller thread.
     */
    public static void setAdLayoutVisible(final GeneralWinningDialog dialog, final int isShowAd) {
        dialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.adLinearLayout.setVisibility(isShowAd == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Builds a stats map from the click source, the reward, the coin source and the source title,
     * and sends it as one tracked event.
     */
    public final void reportClick(String from) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), from);
        map.put(StringDecoder.decode(""), String.valueOf(dialogBean.getReward()));
        map.put(StringDecoder.decode(""), dialogBean.getCoinFrom());
        map.put(StringDecoder.decode(""), dialogBean.getFromTitle());
        UroiStatsManager.getInstance(this).track(StringDecoder.decode(""), map);
    }


    /**
     * 0 hides the double button and the multiple tag, and any other value shows them. The tag
     * animation still starts on every call, including when hiding.
     */
    public static void showDoubleResult(GeneralWinningDialog dialog, int isShowDoubleBtn) {
        dialog.doubleBtn.setVisibility(isShowDoubleBtn == 0 ? View.GONE : View.VISIBLE);
        dialog.doubleBtn.setText(StringDecoder.decode(""));
        dialog.multipleText.setVisibility(isShowDoubleBtn == 0 ? View.GONE : View.VISIBLE);
        dialog.multipleText.setText(String.format(StringDecoder.decode(""), dialog.dialogBean.getMultiple()));
        Animation animation = AnimationUtils.loadAnimation(dialog, R.anim.sceneadsdk_double_btn_tag_anim);
        dialog.multipleText.startAnimation(animation);
    }

    /**
     * Cancels the countdown, lets the two ad workers clean up through refreshOnUi, and drops the
     * saved double request. It also removes the pending more-button runnable and unregisters from
     * EventBus so no handler runs on a dead activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdSdkManager.postStatistic(StringDecoder.decode(""), StringDecoder.decode(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (doubleAdWorker != null) {
            doubleAdWorker.refreshOnUi();
        }
        if (flowAdWorker != null) {
            flowAdWorker.refreshOnUi();
        }
        doubleRequest = null;
        ThreadUtils.removeFromUiThread(delayMoreBtnRunnable);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Code 12 hides the progress dialog and shows the doubled amount, and code 11 only hides the
     * dialog. Without a third-party text, the amount is reward times multiple; for example, reward
     * 100 with multiple "2" shows 200. getMultiple must parse as an int, or parseInt throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WheelEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 12: {
                ((BaseActivity) activityContext).hideDialog();
                if (dialogBean.getThirdParthDoubleAfter() != null) {
                    tickerView.setText(dialogBean.getThirdParthDoubleAfter());
                } else {
                    int multiple = Integer.parseInt(dialogBean.getMultiple());
                    tickerView.setText(String.valueOf(dialogBean.getReward() * multiple));
                }
            }
            break;
            case 11:
                ((BaseActivity) activityContext).hideDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Code 1 shows the doubled amount the same way as WheelEvent code 12, and code 2 closes the
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdPartyDouble(ThirdPartyDataEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1: {
                ((BaseActivity) activityContext).hideDialog();
                if (dialogBean.getThirdParthDoubleAfter() != null) {
                    tickerView.setText(dialogBean.getThirdParthDoubleAfter());
                } else {
                    int multiple = Integer.parseInt(dialogBean.getMultiple());
                    tickerView.setText(String.valueOf(dialogBean.getReward() * multiple));
                }
            }
            break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Code 1 runs the close ad and hides the content when the event asks for it (isShow 1) and a
     * close worker exists; otherwise, and for code 2, the activity finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1: {
                if (event.getData().getIsShow() == 1 && closeDialogAdWorker != null) {
                    closeDialogAdWorker.preloadForActivity(GeneralWinningDialog.this);
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            }
            break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * True only for more-button jump type 3 with a simulate-click config, when currentCount minus
     * afterHowMannyTimes is positive and divisible by everyNumTimes (0 means every time). For
     * example, current 7, after 3 and every 2 give 4, and 4 % 2 is 0, so it is true. With every 3,
     * 4 % 3 is 1, so it is false. A true result also changes the more button's text.
     */
    public boolean calculateOpenSimulateClick() {
        if (dialogBean.getMoreBtnJumpType() == 3 && dialogBean.getSimulateClick() != null) {
            int needShowSimulate = dialogBean.getSimulateClick().getCurrentCount() - dialogBean.getSimulateClick().getAfterHowMannyTimes();
            // （需要-已经展示）/每几次 = 0，展示
            int everyNumTime = dialogBean.getSimulateClick().getEveryNumTimes();
            if (needShowSimulate > 0 && (everyNumTime == 0 || needShowSimulate % everyNumTime == 0)) {
                moreBtn.setText(StringDecoder.decode(""));
                return true;
            }
        }
        return false;
    }

    /**
     * Passing 0 and 0 removes the exit transition, so the popup disappears without animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Consuming the back key keeps it from closing the popup; every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
