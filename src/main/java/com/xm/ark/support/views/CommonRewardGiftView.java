/*
 * A plain FrameLayout that grows from half to full size over 500 ms and then runs the given
 * callback.
 */
package com.xm.ark.support.views;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.GiftAnimationCallback;

/**
 * 奖励弹窗上的礼盒：打开的动画放完后交给回调
 */
public class CommonRewardGiftView extends FrameLayout {

    public CommonRewardGiftView(Context context) {
        super(context);
    }

    public void openGiftAnimation(GiftAnimationCallback callback) {
        // Resetting to half size first makes every call replay the whole animation, even on a view
        // already at full size.
        setScaleX(0.5f);
        setScaleY(0.5f);
        animate().scaleX(1f).scaleY(1f).setDuration(500).withEndAction(callback).start();
    }
}
