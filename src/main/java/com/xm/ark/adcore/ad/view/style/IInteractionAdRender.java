package com.xm.ark.adcore.ad.view.style;

import android.widget.TextView;

/**
 * 插屏广告渲染：带倒计时
 */
public interface IInteractionAdRender extends INativeAdRender {

    TextView getCountdownTV();

    void renderCountdownTime(int countdownTime);
}
