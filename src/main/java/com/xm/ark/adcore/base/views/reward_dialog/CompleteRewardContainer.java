/*
 * Builds the reward panel shown after a video has been watched to the end. bindData stores the
 * bean and fills the award total, coin total, title and banner image. onClick handles taps from
 * four views: continue and close dismiss the dialog, while the banner and the earn-more button
 * both go through openRecommend. Tracking runs only after bindData has stored a non-null bean,
 * because every event map reads excitationBean. The rewardListener is cast to RewardDialog
 * wherever it is used, so it must be one, or a ClassCastException follows.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.app.Activity;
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

/***
 * 视频观看完成
 */
public  class CompleteRewardContainer extends RewardContainer implements View.OnClickListener {
    public final TextView totalAwardText;
    public final TextView totalCoinText;
    public final ImageView bannerImage;
    public final TextView titleText;
    /**
     * Set only by bindData and null until then. While it is null, taps still dismiss the dialog
     * but send no stats event.
     */
    public AdModuleExcitationBean excitationBean;

    /**
     * Views are looked up after super returns, so the layout from getLayoutId must contain every
     * id used here. The three button lookups are dereferenced directly, so a missing id throws a
     * NullPointerException.
     */
    public CompleteRewardContainer(Context context, ViewGroup rootView, RewardListener rewardListener) {
        super(context, null, rewardListener);
        totalAwardText = (TextView) findView(R.id.total_award_coin_tv);
        totalCoinText = (TextView) findView(R.id.total_coin_tv);
        bannerImage = (ImageView) findView(R.id.banner);
        //点击banner去看一看
        bannerImage.setOnClickListener(this);
        //可继续观看广告
        findView(R.id.continue_btn).setOnClickListener(this);
        //去看一看
        findView(R.id.earn_more_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
        titleText = (TextView) findView(R.id.title);
    }

    /**
     * Runs in a fixed order: report the recommend protocol if it is non-empty, dismiss the dialog,
     * finish the dialog's host activity, then track. The event uses the passed context, which
     * comes from the tapped view.
     */
    public final void openRecommend(Context context ,String type) {
        if (rewardListener != null) {
            if (excitationBean != null && !TextUtils.isEmpty(excitationBean.getRecommendProtocol())) {
                ((RewardDialog) rewardListener).reportEvent(excitationBean.getRecommendProtocol());
            }
            ((RewardDialog) rewardListener).dismiss();
            // If the dialog holds no activity, only the dialog closes.
            Activity activity = ((RewardDialog) rewardListener).activity;
            if (activity != null) {
                activity.finish();
            }
            if (excitationBean != null) {
                HashMap map = new HashMap<>();
                map.put(StringDecoder.decode(""), excitationBean.getModuleName());
                // The key is whatever StringHelper2.putAndDecode returns; that call also receives
                // the map. The value depends on whether the dialog's task is complete.
                map.put(StringHelper2.putAndDecode("", map, StringDecoder.decode(""), ""),
                        ((RewardDialog) rewardListener).isCompleteTask ? StringDecoder.decode("") :StringDecoder.decode(""));
                // type tells the event which view opened the recommendation, because onClick
                // passes its own value for the earn-more button and for the banner.
                map.put(StringDecoder.decode(""), type);
                map.put(StringDecoder.decode(""), excitationBean.getRecommendModuleName());
                UroiStatsManager.getInstance(context).track(StringDecoder.decode(""), map);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not matched below are ignored.
        int viewId = v.getId();
        if (viewId == R.id.continue_btn) {
            if (rewardListener != null) {
                ((RewardDialog) rewardListener).dismiss();
                // Unlike openRecommend, continuing only dismisses the dialog; it does not finish
                // the activity or report the protocol.
                if (excitationBean != null) {
                    HashMap map = new HashMap<>();
                    map.put(StringDecoder.decode(""), excitationBean.getModuleName());
                    String key = StringHelper2.putAndDecode("", map, StringDecoder.decode(""), "");
                    map.put(StringHelper2.putAndDecode(((RewardDialog) rewardListener).isCompleteTask ? "" : "", map, key, ""),
                            StringDecoder.decode(""));
                    UroiStatsManager.getInstance(v.getContext()).track(StringDecoder.decode(""), map);
                }
            }
        } else if (viewId == R.id.earn_more_btn) {
            openRecommend(v.getContext(),StringDecoder.decode(""));
        } else if (viewId == R.id.banner) {
            openRecommend(v.getContext(),StringDecoder.decode(""));
        } else if (viewId == R.id.close_btn) {
            if (rewardListener != null) {
                ((RewardDialog) rewardListener).dismiss();
            }
        }
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        // A null bean changes nothing, so the earlier bean and its texts stay.
        if (null == bean) {
            return;
        }
        this.excitationBean = bean;
        if (totalAwardText != null) {
            // The award comes before the unit here, but the coin line below passes the unit first,
            // so the two format patterns expect their arguments in different orders.
            totalAwardText.setText(String.format(StringDecoder.decode(""), bean.getTotalAward(), RewardUnitHelper.getRewardUnit()));
        }

        if (bannerImage != null) {
            ImageLoader.getInstance().displayImage(bean.getRecommendModuleBanner(), bannerImage, ImageOptionUtils.getDefaultOption());
        }
        if (totalCoinText != null) {
            totalCoinText.setText(String.format(StringDecoder.decode(""), RewardUnitHelper.getRewardUnit(), bean.getUserCoin()));
        }
        // excitationBean was just set to a non-null bean, so the module name is always what gets
        // formatted.
        titleText.setText(String.format(StringDecoder.decode(""),excitationBean != null ? excitationBean.getModuleName():""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout;
    }
}
