package com.xm.ark.adcore.ad.loader.standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.StandInAdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.NetSeverUtils;

import unnamed.AbstractBiddingAdLoader;
import unnamed.BaseVideoAdWorker;

/**
 * Stand-in for an ad network's loader. It fills the form the position config names (adType), else the
 * form the app asks for: a reward video for a video worker, a native ad drawn by the app's render factory, a splash in the app's container,
 * otherwise an interstitial dialog. Splash and video run a countdown (screenAdCountDown seconds of
 * the position config, 5 when unset); the video then reports finish and reward, the splash closes.
 * An ad id the network has no ad for fails the load, and the worker goes on to its next source.
 * A bidding source of the config (property bidding) first bids: its price is the one a test put for
 * the ad id ({@link StandInAdSource#setBidPrice}), otherwise the config's reveal eCPM; the network keeps
 * the win and loss notices it gets ({@link StandInAdSource#getNotices}).
 */
public class StandInAdLoader extends AbstractBiddingAdLoader {

    private static final int DEFAULT_SECONDS = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSourceType form;
    private Dialog dialog;
    private final double revealEcpm;

    public StandInAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                           IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
        revealEcpm = item.getRevealEcpm();
    }

    /**
     * The form is fixed when the ad loads; before that (the loader's own check while it is built)
     * it is the one the position config's adType names (this network's numbering: the place in
     * AdSourceType counted from 1, so 5 is a reward video), else read from the worker and
     * parameters known so far.
     */
    @Override
    public AdSourceType getAdSourceType() {
        if (form != null) {
            return form;
        }
        if (adType > 0 && adType <= AdSourceType.values().length) {
            return AdSourceType.values()[adType - 1];
        }
        AdWorkerParams p = params;
        if (getTargetWorker() instanceof BaseVideoAdWorker) {
            return AdSourceType.REWARD_VIDEO;
        } else if (p != null && p.getBannerContainer() != null && p.getCusStyleRenderFactory() != null) {
            return AdSourceType.FEED;
        } else if (p != null && p.getBannerContainer() != null) {
            return AdSourceType.SPLASH;
        }
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAfterInit() {
        startRequest();
    }

    @Override
    public void doLoad() {
        if (StandInAdSource.hasNoFill(positionId)) {
            handler.post(this::loadNext);
            return;
        }
        form = getAdSourceType();
        if (isBiddingMode()) {
            Double price = StandInAdSource.getBidPrice(positionId);
            setCurADSourceEcpmPrice(price != null ? price : revealEcpm);
            biddingS2SGetPriceSuccess();
        }
        if (form == AdSourceType.FEED) {
            nativeAdData = new StandInNativeAd(positionId, NetSeverUtils.getHost() + "/standin/ad.png", adListener);
        }
        handler.post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    @Override
    public void reportWin() {
        StandInAdSource.notice(positionId, true, winPrice);
    }

    @Override
    public void reportLoss() {
        StandInAdSource.notice(positionId, false, lossPrice);
    }

    @Override
    public void doShow(Activity activity) {
        switch (getAdSourceType()) {
            case FEED:
                renderNativeView(activity);
                adListener.onAdShowed();
                break;
            case SPLASH:
                showSplash(activity);
                break;
            case REWARD_VIDEO:
                showVideo(activity);
                break;
            default:
                showInterstitial(activity);
                break;
        }
    }

    private int seconds() {
        int s = getMaxCountDownTime();
        return s > 0 ? s : DEFAULT_SECONDS;
    }

    private void showSplash(Activity activity) {
        ViewGroup container = params.getBannerContainer();
        FrameLayout ad = new FrameLayout(activity);
        ad.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        ad.setOnClickListener(v -> adListener.onAdClicked());
        TextView skip = new TextView(activity);
        skip.setTextColor(Color.WHITE);
        skip.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        ad.addView(skip, lp);
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final boolean[] closed = {false};
        Runnable close = () -> {
            if (!closed[0]) {
                closed[0] = true;
                handler.removeCallbacksAndMessages(null);
                adListener.onAdClosed();
            }
        };
        skip.setOnClickListener(v -> close.run());
        countdown(seconds(), skip, close);
        adListener.onAdShowed();
    }

    private void countdown(int left, TextView text, Runnable done) {
        if (left <= 0) {
            done.run();
            return;
        }
        text.setText("Skip " + left);
        handler.postDelayed(() -> countdown(left - 1, text, done), 1000);
    }

    private void showVideo(Activity activity) {
        TextView video = new TextView(activity);
        video.setTextColor(Color.WHITE);
        video.setBackgroundColor(Color.BLACK);
        video.setGravity(Gravity.CENTER);
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(video);
        dialog.setCancelable(false);
        dialog.show();
        adListener.onAdShowed();
        countdown(seconds(), video, () -> {
            adListener.onVideoFinish();
            adListener.onRewardFinish();
            video.setText("Close");
            video.setOnClickListener(v -> closeDialog());
        });
    }

    private void showInterstitial(Activity activity) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        box.setOnClickListener(v -> adListener.onAdClicked());
        TextView close = new TextView(activity);
        close.setTextColor(Color.WHITE);
        close.setText("Close");
        close.setOnClickListener(v -> closeDialog());
        box.addView(close);
        dialog = new Dialog(activity);
        dialog.setContentView(box, new ViewGroup.LayoutParams(600, 800));
        dialog.setCancelable(false);
        dialog.show();
        adListener.onAdShowed();
    }

    private void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        adListener.onAdClosed();
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        super.destroy();
    }
}
