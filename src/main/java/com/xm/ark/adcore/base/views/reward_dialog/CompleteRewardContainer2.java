/*
 * Builds a second layout of the finished-video panel, with a close button and a tappable
 * recommendation image. bindData fills the title, then either the standard coin and award lines or
 * custom text that is shown only once, and then the image. Tapping the image goes through
 * openRecommend, which reports the protocol, dismisses the dialog and tracks an event. It does not
 * finish the host activity, and it adds the quit-banner image name to the event. The
 * rewardListener is cast to RewardDialog, so it must be one.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.HashMap;

import unnamed.RewardUnitHelper;
import unnamed.UroiStatsManager;
import unnamed.StringHelper2;
import com.nostra13.universalimageloader.core.ImageLoader;
import unnamed.RewardDialog;
import unnamed.RewardContainer;
import unnamed.StringDecoder;
import unnamed.RewardListener;

/**
 * 视频观看完成
 */
public class CompleteRewardContainer2 extends RewardContainer implements View.OnClickListener {
    public final TextView titleText;
    public final TextView myCoinText;
    public final TextView todayRewardText;
    public final ImageView recImage;

    /**
     * Null until bindData receives a non-null bean. Until then, tapping the image only dismisses
     * the dialog.
     */
    public AdModuleExcitationBean excitationBean;

    public CompleteRewardContainer2(Context context, ViewGroup rootView, RewardListener rewardListener) {
        super(context, null, rewardListener);
        titleText = (TextView) findView(R.id.title);
        myCoinText = (TextView) findView(R.id.my_coin);
        todayRewardText = (TextView) findView(R.id.today_reward);
        //关闭按钮
        findView(R.id.close_btn).setOnClickListener(this);
        //banner
        recImage = (ImageView) findView(R.id.rec_img);
        // Only the close button and this image get click listeners in this layout.
        recImage.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.close_btn) {//关闭
            if (rewardListener != null) {
                ((RewardDialog) rewardListener).dismiss();
            }
        } else if (viewID == R.id.rec_img) {//banner
            openRecommend(v.getContext(), StringDecoder.decode(""));
        }
    }


    /**
     * Same report, dismiss and track order as the first container, but the activity is left
     * running.
     */
    private void openRecommend(Context context, String type) {
        if (rewardListener != null) {
            if (excitationBean != null && !TextUtils.isEmpty(excitationBean.getRecommendProtocol())) {
                ((RewardDialog) rewardListener).reportEvent(excitationBean.getRecommendProtocol());
            }
            ((RewardDialog) rewardListener).dismiss();

            if (excitationBean != null) {
                HashMap map = new HashMap<>();
                map.put(StringDecoder.decode(""), excitationBean.getModuleName());
                map.put(StringHelper2.putAndDecode("", map, StringDecoder.decode(""), ""),
                        ((RewardDialog) rewardListener).isCompleteTask ? StringDecoder.decode("") : StringDecoder.decode(""));
                map.put(StringDecoder.decode(""), type);
                map.put(StringDecoder.decode(""), excitationBean.getRecommendModuleName());
                // Extra event field that records which quit-banner image was shown.
                map.put(StringDecoder.decode(""), excitationBean.getQuitBannerImgName());
                UroiStatsManager.getInstance(context).track(StringDecoder.decode(""), map);
            }
        }
    }


    @Override
    public void bindData(AdModuleExcitationBean bean) {
        if (null == bean) {
            return;
        }
        this.excitationBean = bean;

        // bean is non-null here, so the title needs no null check.
        titleText.setText(String.format(StringDecoder.decode(""), excitationBean.getModuleName()));

        // Whether custom text exists decides which pair of lines is shown.
        if (TextUtils.isEmpty(excitationBean.getTextLine1())) {
            myCoinText.setText(String.format(StringDecoder.decode(""), RewardUnitHelper.getRewardUnit(), bean.getUserCoin()));
            todayRewardText.setText(String.format(StringDecoder.decode(""), bean.getTotalAward(), RewardUnitHelper.getRewardUnit()));
        } else {//显示自定义文案后清空，只显示一次
            // The custom lines are cleared right after display. Rebinding the same bean object
            // then finds textLine1 empty and shows the standard coin and award lines, in the color
            // this setTextColor call applied.
            myCoinText.setText(excitationBean.getTextLine1());
            myCoinText.setTextColor(0xFFFFFFFF);
            if (!TextUtils.isEmpty(excitationBean.getTextLine2())) {
                todayRewardText.setText(excitationBean.getTextLine2());
            }
            excitationBean.setTextLine1("");
            excitationBean.setTextLine2("");
        }

        //推荐的图
        if (!TextUtils.isEmpty(bean.getQuitBannerImgUrl())) {
            // With an empty URL nothing is loaded, so recImage keeps its current drawable.
            ImageLoader.getInstance().displayImage(bean.getQuitBannerImgUrl(), recImage, ImageOptionUtils.getDefaultOption());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout_2;
    }
}
