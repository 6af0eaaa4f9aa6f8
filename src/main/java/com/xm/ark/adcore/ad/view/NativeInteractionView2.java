package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Random;

/**
 * 原生插屏广告视图：展示时回调 onAdShowed，按倒计时刷新渲染；点关闭按钮按误点率可能转为点击广告，否则关闭
 */
public class NativeInteractionView2 extends FrameLayout implements View.OnClickListener {
    public final Context hostContext;
    public final int adStyle;
    public final AdWorkerParams adWorkerParams;
    public final NativeAd<?> nativeAd;
    public final IAdListener listener;
    public IInteractionAdRender adRender;
    public View clickView;
    public View closeBtn;
    public int errorClickRate;
    public int totalCountdownTime;
    private boolean errorClicked;
    private CountDownTimer countDownTimer;

    public NativeInteractionView2(Context context, int adStyle, AdWorkerParams params, NativeAd<?> nativeAd, IAdListener listener) {
        super(context);
        this.hostContext = context;
        this.adStyle = adStyle;
        this.adWorkerParams = params;
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    public IInteractionAdRender wrapRender(IInteractionAdRender render) {
        return render;
    }

    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAdShowed();
        }
        if (totalCountdownTime > 0 && adRender != null) {
            adRender.renderCountdownTime(totalCountdownTime);
            countDownTimer = new CountDownTimer(totalCountdownTime * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    adRender.renderCountdownTime((int) Math.ceil(millisUntilFinished / 1000d));
                }

                @Override
                public void onFinish() {
                    adRender.renderCountdownTime(0);
                    if (listener != null) {
                        listener.onVideoFinish();
                    }
                }
            }.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeBtn && !errorClicked && clickView != null && new Random().nextInt(100) < errorClickRate) {
            errorClicked = true;
            clickView.performClick();
            return;
        }
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
