/*
 * Shows a full-screen dialog that cannot be cancelled, with the reward coin of a pending video ad,
 * a spinning light and the user's current coins and balance. show stores the VideoAdTransitionBean
 * before displaying. onCreate reads the bean to fill the reward line and tips, and asks the user
 * service for account data. onStop stops the spinning animation.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.math.BigDecimal;

import unnamed.BaseDialog;
import unnamed.StringDecoder;

public class WatchAdDelegateDialog extends BaseDialog {

    public VideoAdTransitionBean adBean;
    public View lightView;
    public TextView coinInfoText;
    public TextView tipsText;

    public WatchAdDelegateDialog(Context context) {
        super(context, R.layout.scenesdk_watch_ad_delegae_layout);
        // Back presses and outside taps both leave the dialog open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // MATCH_PARENT on both axes stretches the window over the whole screen.
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        lightView = findViewById(R.id.fo_light);
        // Spins from 0 to 360 degrees about its own centre every 2500 ms at a steady speed. A
        // repeat count of -1 is Animation.INFINITE, so it runs until onStop clears it.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(2500);
        rotate.setRepeatCount(-1);
        lightView.setAnimation(rotate);
        rotate.start();
        coinInfoText = (TextView) findViewById(R.id.user_coin_info);
        tipsText = (TextView) findViewById(R.id.watch_tips);
        TextView rewardTips = (TextView) findViewById(R.id.reward_coin_tip);
        // adBean is used without a null check here and below, so show(VideoAdTransitionBean) must
        // set it before the dialog is created.
        rewardTips.setText(String.format(StringDecoder.decode(""), adBean.getCoin()));
        ModuleService.getService(IUserService.class).getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (userInfoBean == null || coinInfoText == null) {
                    return;
                }
                CoinBean coinBean = userInfoBean.getUserCoin();
                // A missing CoinBean shows 0 coins rather than skipping the line; the balance is
                // passed to the format as returned.
                int userCoin = 0;
                if (coinBean != null) {
                    userCoin = coinBean.getCoin();
                }
                BigDecimal balance = userInfoBean.getBalance();
                coinInfoText.setText(String.format(StringDecoder.decode(""), userCoin, balance));
                coinInfoText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String s) {
                if (coinInfoText != null) {
                    // INVISIBLE keeps the text's space in the layout.
                    coinInfoText.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Null or empty tips keep the layout's own text.
        if (!TextUtils.isEmpty(adBean.getTips())) {
            tipsText.setText(adBean.getTips());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lightView != null) {
            lightView.clearAnimation();
        }
    }

    public void show(VideoAdTransitionBean adBean) {
        // A null bean is ignored and the dialog is not shown.
        if (adBean == null) {
            return;
        }
        this.adBean = adBean;
        super.show();
    }
}
