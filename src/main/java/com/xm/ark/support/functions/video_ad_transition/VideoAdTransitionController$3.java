/*
 * Receives the result of the reward request that $2 starts after a rewarded video finishes. On
 * success with a non-null config, it builds a GeneralWinningDialogBean carrying the config's coin
 * amount, with the more button and the ad display switched on. It passes the bean, together with
 * the controller's current adRequest, to the ISupportService from ModuleService. A null config and
 * onFail show nothing.
 */
package com.xm.ark.support.functions.video_ad_transition;

import android.app.Application;

import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

import unnamed.AdSdkManager;
import unnamed.StringDecoder;

public class VideoAdTransitionController$3 implements ICommonRequestListener<JindouFloatConfig> {

    public final VideoAdTransitionController controller;

    public VideoAdTransitionController$3(VideoAdTransitionController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(JindouFloatConfig arg) {
        // A null config ends the callback without any dialog.
        if (arg != null) {
            // 展示领奖弹窗
            GeneralWinningDialogBean generalWinningDialogBean = new GeneralWinningDialogBean();
            generalWinningDialogBean.setReward(arg.getCoin());
            generalWinningDialogBean.setIsShowMoreBtn(1);
            generalWinningDialogBean.setMoreBtnJumpType(-1);
            generalWinningDialogBean.setMoreBtnText(StringDecoder.decode(""));
            generalWinningDialogBean.setFlowPosition(StringDecoder.decode(""));
            generalWinningDialogBean.setIsShowAd(1);
            // adRequest is read when the callback fires, so it belongs to the latest
            // showTransitionIfNeed call that set one.
            SceneAdRequest request = controller.adRequest;
            Application application = AdSdkManager.application;
            ModuleService.getService(ISupportService.class).showGeneralWinningDialog(generalWinningDialogBean, request);
        }
    }

    @Override
    public void onFail(String msg) {
        StringDecoder.decode("");
    }
}
