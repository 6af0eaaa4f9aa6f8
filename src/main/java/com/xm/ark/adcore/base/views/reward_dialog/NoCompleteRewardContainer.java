/*
 * Builds the reward panel shown when a video was not played to the end. bindData fills the play
 * summary and the remaining count as HTML text, plus the coin total, a progress bar of today's
 * award against the total, and the title. Continue dismisses the dialog and tracks an event; close
 * only dismisses. The rewardListener is cast to RewardDialog, so it must be one.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardProgressBar;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import java.util.HashMap;
import java.util.Locale;

import unnamed.RewardUnitHelper;
import unnamed.UroiStatsManager;
import unnamed.StringHelper2;
import unnamed.RewardDialog;
import unnamed.RewardContainer;
import unnamed.StringDecoder;
import unnamed.RewardListener;

/**
 * 未播放完 获得奖励弹框
 */

public class NoCompleteRewardContainer extends RewardContainer implements View.OnClickListener {
    public TextView playTimeText, remainingTimeText, totalCoinText, titleText;
    /**
     * Receives the total award and today's award from bindData.
     */
    public DayRewardProgressBar progressBar;
    /**
     * Written by every bindData call, null included, so a null bean turns off tracking on
     * continue.
     */
    public AdModuleExcitationBean excitationBean;

    public NoCompleteRewardContainer(Context context, ViewGroup rootView, RewardListener rewardListener) {
        super(context, null, rewardListener);
        playTimeText = (TextView) findView(R.id.play_time_tv);
        progressBar = (DayRewardProgressBar) findView(R.id.reward_progress);
        remainingTimeText = (TextView) findView(R.id.remaing_time_tv);
        totalCoinText = (TextView) findView(R.id.total_coin_tv);
        titleText = (TextView) findView(R.id.title);

        findView(R.id.continue_play_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        // The tracking below sits outside the listener null check, so it runs even with no
        // listener, unlike the first container.
        if (viewID == R.id.continue_play_btn) {//继续观看视频
            if (rewardListener != null) {
                ((RewardDialog) rewardListener).dismiss();
            }
            if (excitationBean != null) {
                HashMap map = new HashMap<>();
                map.put(StringDecoder.decode(""), excitationBean.getModuleName());
                // The inner putAndDecode call's result becomes the key argument of the outer call.
                // The outer result is the key that holds the final value.
                map.put(StringHelper2.putAndDecode("", map,
                        StringHelper2.putAndDecode("", map, StringDecoder.decode(""), ""),
                        ""), StringDecoder.decode(""));
                UroiStatsManager.getInstance(v.getContext()).track(StringDecoder.decode(""), map);
            }
        } else if (viewID == R.id.close_btn) {//关闭按钮
            if (rewardListener != null) {
                ((RewardDialog) rewardListener).dismiss();
            }
        }
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        // Assigned before the null check, so binding null clears the bean while the views keep
        // their old text.
        excitationBean = bean;
        if (null == bean) {
            return;
        }
        if (playTimeText != null) {
            // The formatted string is parsed as HTML. Locale.CHINESE fixes number formatting
            // whatever the device locale. The arguments are module action, award count, total
            // award and unit.
            playTimeText.setText(
                    Html.fromHtml(
                            String.format(Locale.CHINESE, StringDecoder.decode(""), bean.getModuleAction(),
                                    bean.getTotalAwardCount(), bean.getTotalAward(), RewardUnitHelper.getRewardUnit())
                    )
            );
        }
        if (remainingTimeText != null) {
            remainingTimeText.setText(
                    Html.fromHtml(
                            String.format(Locale.CHINESE, StringDecoder.decode(""), bean.getUsableAwardCount())
                    )
            );
        }
        if (totalCoinText != null) {
            totalCoinText.setText(String.format(StringDecoder.decode(""), RewardUnitHelper.getRewardUnit(), bean.getUserCoin()));
        }

        if (progressBar != null) {
            // The total comes first and today's award second.
            progressBar.setRewardProgress(bean.getTotalAward(), bean.getTodayAward());
        }
        // Unlike the views above, titleText is not null-checked, so the layout must provide the
        // title id.
        titleText.setText(String.format(StringDecoder.decode(""), bean.getModuleName()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_day_reward_no_complete_layout;
    }
}
