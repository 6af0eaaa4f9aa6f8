/*
 * Shows a daily sign-in reward popup with a rolling reward counter, a seven-day progress strip,
 * and three ad slots: a reward ad that doubles the reward, a banner, and an ad shown on close.
 * onCreate reads the sign-in data from the launching Intent, fills the views, starts loading all
 * three ads, and starts a countdown that locks the close button for about three seconds. Ad
 * callbacks, button clicks and two EventBus subscribers then drive the rest. Doubling runs from
 * the reward ad's finish, through the controller's postDouble, to handleEvent. Closing runs from
 * the close button, through the controller's hasShowCloseAd, to showCloseAdEvent.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.controller.ZjtxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInDialogBean;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;
import com.robinhood.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AdCallbackAdapter;
import org.greenrobot.eventbus.EventBus;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import unnamed.RewardUnitHelper;
import unnamed.StringDecoder;
import unnamed.UroiStatsManager;

/**
 * 签到弹框
 */
public class ZjtxSignInDialog extends BaseActivity implements View.OnClickListener {

    static {
        StringDecoder.decode("");
    }

    public static final String CONFIG = StringDecoder.decode("");
    public static final String TYPE = StringDecoder.decode("");
    /**
     * Keys for the two Intent extras onCreate reads the sign-in data from; the string extra is
     * checked first and wins when both are present.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    public static final String CONFIG_STRING = StringDecoder.decode("");

    /**
     * Ad scene ids passed to createAdRequest for the double-reward, banner and close ads.
     */
    public static final String DOUBLE_AD_SCENE = StringDecoder.decode("");
    public static final String BANNER_AD_SCENE = StringDecoder.decode("");
    public static final String CLOSE_AD_SCENE = StringDecoder.decode("");

    public RelativeLayout contentLayout;
    public LinearLayout adLayout;

    public View animImage;
    public TextView doubleButton;
    public TickerView tickerView;

    /**
     * Each worker is created in onCreate. The double and banner workers are released in onDestroy
     * through refreshOnUi.
     */
    public AdWorker doubleAdWorker;
    public AdWorker bannerAdWorker;
    public AdWorker closeAdWorker;

    /**
     * Shared by every request built in createAdRequest, so it must be set before any AdWorker is
     * created.
     */
    public SceneAdPath adPath;
    public ZjtxSignInDialogBean signInData;

    /**
     * Index 0 is a placeholder so that signPointIds[i] is the view for day i. Days 1 to 6 are
     * TextViews and day 7 is an ImageView.
     */
    public int[] signPointIds = new int[]{0, R.id.sign_point1,
            R.id.sign_point2, R.id.sign_point3,
            R.id.sign_point4, R.id.sign_point5,
            R.id.sign_point6, R.id.sign_point7};
    public Button moreButton;
    public ImageView headImage;


    public Context context;

    /**
     * Set only by the ad callbacks. onClick checks them so it only opens an ad that has already
     * loaded.
     */
    public boolean doubleAdLoaded;
    public boolean closeAdLoaded;
    /**
     * Decremented once per timer tick. The close button does nothing until it reaches 0.
     */
    public int countdown = 4;
    public Timer timer;
    /**
     * Created on the main thread in onCreate, so runnables posted by the Timer thread update
     * moreButton on the UI thread.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_zjtx_sign_in_dialog);

        doubleAdLoaded = false;
        closeAdLoaded = false;

        // Stored so the anonymous ad callbacks and event handlers can cast it to BaseActivity for
        // showDialog and hideDialog.
        context = this;

        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = (TickerView) findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(typeface);

        headImage = findViewById(R.id.sceneadsdk_headImage);

        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);

        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);

        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // A JSON string extra is parsed with fastjson, and a Serializable bean is used as is. If
        // neither is present, a toast is shown and signInData stays null, which ends the activity
        // at the null check below.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            String config = intent.getStringExtra(CONFIG_STRING);
            signInData = JSON.parseObject(config, ZjtxSignInDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signInData = (ZjtxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecoder.decode(""), 1).show();
        }

        // Falls back to an empty SceneAdPath, so createAdRequest never receives a null path.
        Parcelable openParcelable = intent.getParcelableExtra(StringDecoder.decode(""));
        if (openParcelable != null) {
            adPath = (SceneAdPath) openParcelable;
        } else {
            adPath = new SceneAdPath();
        }

        // Returning here skips all ad setup. EventBus is already registered, and onDestroy
        // unregisters it.
        if (signInData == null) {
            finish();
            return;
        } else {
            String valueText = String.valueOf(signInData.getReward());
            // The first setText uses no animation and puts a starting string built from the digit
            // count of the reward. The second setText then rolls the ticker from that string to
            // the real value.
            String text = String.format(StringDecoder.decode("") + valueText.length() + StringDecoder.decode(""), 0);
            tickerView.setText(text, false);
            tickerView.setText(valueText);

            TextView moneyUnit = findViewById(R.id.general_winning_unit1);
            // A unit from the data wins; otherwise RewardUnitHelper fills in the unit text.
            if (signInData.getRewardUnit() != null) {
                moneyUnit.setText(signInData.getRewardUnit());
            } else {
                RewardUnitHelper.replaceUnitText(moneyUnit);
            }

            if (signInData.showDouble())
                headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign_success);
            else
                headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign);


            // On days 1 to 6, a progress sentence is formatted from signDay, the fixed total 7 and
            // the rmb value. Day 7 hides that sentence and the ticker row and shows the two
            // seventh-day texts.
            if (signInData.getSignDay() != 7) {
                TextView txtSignIn = findViewById(R.id.sceneadsdk_signInTxt);

                ForegroundColorSpan signDaySpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                ForegroundColorSpan totalDaySpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                SpannableString textLevel = new SpannableString(String.format(
                        StringDecoder.decode(""),
                        signInData.getSignDay(), 7,
                        signInData.getRmb() == null ? StringDecoder.decode("") : signInData.getRmb()));
                // Span offsets are hard-coded. They colour the characters at index 2 and index 8,
                // so they depend on where the formatted template places the day numbers and must
                // move if the template changes.
                textLevel.setSpan(signDaySpan, 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textLevel.setSpan(totalDaySpan, 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                if (signInData.getRmb() != null) {
                    ForegroundColorSpan rmbSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                    // The rmb span starts at fixed offset 10 and covers exactly the rmb text's
                    // length. For example, rmb "0.3" colours indices 10 to 13.
                    textLevel.setSpan(rmbSpan, 10, signInData.getRmb().length() + 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                txtSignIn.setText(textLevel);

            } else {
                TextView txtSignIn = findViewById(R.id.sceneadsdk_signInTxt);
                txtSignIn.setVisibility(View.GONE);
                txtSignIn = findViewById(R.id.sceneadsdk_signIn7Txt);
                txtSignIn.setVisibility(View.VISIBLE);
                txtSignIn = findViewById(R.id.sceneadsdk_signIn7subTxt);
                txtSignIn.setVisibility(View.VISIBLE);
                findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
            }

            // Lights every day up to signDay. For example, signDay 3 gives lit points 1 to 3 and
            // plain points 4 to 6. Day 7 is handled separately as an image.
            for (int i = 1; i <= 6; i++) {
                TextView textView = (TextView) findViewById(signPointIds[i]);
                textView.setText(String.valueOf(i));
                if (signInData.getSignDay() >= i) {
                    textView.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point_light);
                    textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                } else {
                    textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    textView.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point);
                }
            }

            final ImageView day7img = (ImageView) findViewById(R.id.sign_point7);
            // A remote red-pack image replaces the day-7 picture once it loads. Without a URL, the
            // open or closed gift background is chosen by whether today is day 7.
            if (signInData.getRedPackUrl() != null) {
                ImageLoader.getInstance().loadImage(signInData.getRedPackUrl(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (day7img != null)
                            day7img.setImageBitmap(loadedImage);
                    }
                });
            } else {
                if (signInData.getSignDay() == 7)
                    day7img.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift_open);
                else
                    day7img.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift);
            }

            // Slides the image vertically from one parent height above its place to one parent
            // height below over 1200 ms. fillAfter keeps it at the end position instead of
            // snapping back.
            TranslateAnimation translateAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                    , Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 1);
            translateAnim.setDuration(1200);
            translateAnim.setFillAfter(true);
            animImage.startAnimation(translateAnim);

            if (!TextUtils.isEmpty(signInData.getWindowName())) {
                UroiStatsManager.getInstance(this.getApplicationContext())
                        .trackEvent(signInData.getWindowName());
            }
        }

        // The double-reward ad is loaded only when the data says doubling is offered.
        if (signInData.showDouble() && doubleAdWorker == null) {
            doubleAdWorker = new AdWorker(this, createAdRequest(DOUBLE_AD_SCENE), null, new AdCallbackAdapter() {

                @Override
                public void onAdLoaded() {
                    // Marks the ad ready for onClick and shows the double button.
                    doubleAdLoaded = true;
                    updateDoubleButton(1);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdFailed(String errorInfo) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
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
                public void onRewardFinish() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Hides the double button so the reward cannot be doubled twice. It shows a
                    // progress dialog, and handleEvent later hides that dialog when a
                    // ZjtxSignInDataEvent arrives.
                    updateDoubleButton(0);
                    // 加倍奖励发放
                    ((BaseActivity) context).showDialog();
                    ZjtxSignInDialogController.getIns(context).postDouble();
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            });
            doubleAdWorker.restartLoad();
        }
        if (bannerAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            bannerAdWorker = new AdWorker(this, createAdRequest(BANNER_AD_SCENE), adWorkerParams, new AdCallbackAdapter() {
                @Override
                public void onAdLoaded() {
                    // Null check before using the banner worker. On load, the worker is handed
                    // this activity and the background animation is started.
                    if (bannerAdWorker != null) {
                        bannerAdWorker.preloadForActivity(ZjtxSignInDialog.this);
                        openFlowAdAnimation();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                @Override
                public void onAdFailed(String errorInfo) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Any failure, close or show failure of the banner collapses the whole ad
                    // area.
                    setAdLayoutVisible(0);
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(0);
                }

                @Override
                public void onAdClicked() {
                    reportSignStatistics(StringDecoder.decode(""));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onStimulateSuccess() {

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
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(0);
                }
            });
            bannerAdWorker.restartLoad();
        }


        // Always loaded, whatever the data says. Closing this ad is one of the ways the popup
        // finishes.
        closeAdWorker = new AdWorker(this, createAdRequest(CLOSE_AD_SCENE), null, new AdCallbackAdapter() {
            @Override
            public void onAdLoaded() {
                closeAdLoaded = true;
            }

            @Override
            public void onAdFailed(String errorInfo) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onAdClicked() {
                StringDecoder.decode("");
                StringDecoder.decode("");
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
            public void onAdShowFailed() {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onStimulateSuccess() {

            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                finish();
            }
        });
        closeAdWorker.restartLoad();

        // The first tick runs at once and then every 1000 ms. countdown goes 4 to 3, 2, 1 and 0,
        // so the button shows 3, 2 and 1 before its final text at about 3 seconds, when the timer
        // cancels itself.
        timer = new Timer();
        handler = new Handler();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Decremented on the Timer thread. Only the text update is posted to the main
                // thread.
                countdown--;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown <= 0) {
                            moreButton.setText(StringDecoder.decode(""));
                            timer.cancel();
                        } else {
                            moreButton.setText(countdown + StringDecoder.decode(""));
                        }
                    }
                });
            }
        }, 0, 1000);
        reportQzxStatistics(StringDecoder.decode(""));
    }

    /**
     * Sends one tracking event whose map holds the page action plus the reward, coinFrom and
     * fromTitle from signInData. It needs signInData to be non-null.
     */
    public final void reportSignStatistics(String pageAct) {
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), pageAct);
        map.put(StringDecoder.decode(""), String.valueOf(signInData.getReward()));
        map.put(StringDecoder.decode(""), signInData.getCoinFrom());
        map.put(StringDecoder.decode(""), signInData.getFromTitle());

        UroiStatsManager.getInstance(this).track(StringDecoder.decode(""), map);
    }

    /**
     * Reports a statistics event through QzxSignInDialogController.
     */
    public final void reportQzxStatistics(String s) {
        // Builds a JSON payload with one fixed entry and adds a second entry only for one
        // particular action value. Any exception, including a null argument, is swallowed so
        // statistics never interrupt the dialog.
        try {
            JSONObject type = new JSONObject();
            type.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (s.equals(StringDecoder.decode(""))) {
                type.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            QzxSignInDialogController.getIns(context).requestQzxStatistics(s, type);
        } catch (Exception ignored) {
        }
    }

    /**
     * 0 hides the button and any other value shows it; the label is reset either way.
     */
    private void updateDoubleButton(int state) {
        doubleButton.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        doubleButton.setText(StringDecoder.decode(""));
    }

    /**
     * Every ad scene shares the same adPath, so ad requests from this popup are attributed to the
     * same entry path.
     */
    public final SceneAdRequest createAdRequest(String adId) {
        SceneAdRequest rewardVideoRequest = new SceneAdRequest(adId);
        rewardVideoRequest.setAdPath(adPath);
        return rewardVideoRequest;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit transition, so the popup disappears without animation.
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ZjtxSignInDataEvent event) {
        if (event == null) {
            return;
        }
        // what 1 means the doubling succeeded: the ticker rolls to twice the reward (for example
        // 50 to 100) and the close button text changes. what 2 only dismisses the progress dialog.
        // Other values are ignored.
        switch (event.getWhat()) {
            case 1:
                ((BaseActivity) context).hideDialog();
                tickerView.setText(String.valueOf(signInData.getReward() * 2));
                moreButton.setText(StringDecoder.decode(""));
                break;
            case 2:
                ((BaseActivity) context).hideDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(ZjtxSignInShowAdEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                // When the close ad may be shown and its worker exists, the content is hidden and
                // the worker is handed this activity, and finishing is left to the close ad's
                // onAdClosed. Every other case finishes at once.
                if (event.getData().getIsShow() == 1) {
                    if (closeAdWorker != null) {
                        closeAdWorker.preloadForActivity(this);
                        contentLayout.setVisibility(View.INVISIBLE);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case 2:
                finish();
                break;
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sceneAdSd_more_btn) {
            // Clicks before the countdown ends are ignored. After it, a loaded close ad is routed
            // through the controller with argument 3, and otherwise the popup finishes directly.
            // Statistics are reported in both cases.
            if (countdown <= 0) {
                if (closeAdLoaded) {
                    ZjtxSignInDialogController.getIns(this).hasShowCloseAd(3);
                } else {
                    finish();
                }

                reportQzxStatistics(StringDecoder.decode(""));
                reportSignStatistics(StringDecoder.decode(""));
            }
        } else if (view.getId() == R.id.sceneAdSd_double_btn) {
            reportSignStatistics(StringDecoder.decode(""));
            UroiStatsManager.getInstance(this)
                    .trackWithExtras(signInData.getFromTitle(), StringDecoder.decode(""), "");
            // Both the loaded flag and the worker are required. Otherwise a no-ad toast is shown
            // and nothing else changes.
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.preloadForActivity(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
    }

    public void openFlowAdAnimation() {
        View bgView = findViewById(R.id.sceneAdSd_ad_bg);
        bgView.setVisibility(View.VISIBLE);
        bgView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim));
    }

    /**
     * Posts to the UI thread so it can be called from any ad callback. 0 means GONE and any other
     * value means VISIBLE.
     */
    private void setAdLayoutVisible(final int isVisibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLayout.setVisibility(isVisibility == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (doubleAdWorker != null) {
            doubleAdWorker.refreshOnUi();
        }

        if (bannerAdWorker != null) {
            bannerAdWorker.refreshOnUi();
        }

        // Cancelling stops further ticks from posting text updates to a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        // Matches the register call in onCreate, so events stop reaching this instance after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so the popup only closes through the close button or the ad and
        // event paths above.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
