/*
 * Hosts the daily coin float: a draggable reward icon and a detail panel that slides out beside it
 * when coins are added. setData binds the module bean and updates the icon's visibility and total.
 * startRewardAnimation runs on window focus when autoShow is set, or from setData otherwise. It
 * shrinks the icon, hands the coin values to RewardFloatAnimListener and may open a RewardDialog
 * through ISupportService. slideDetailTask moves the panel back off-screen and then restores the
 * icon.
 */
package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import unnamed.DragTouchListener;
import unnamed.DayRewardClickListener;
import unnamed.RewardDialog;
import unnamed.RewardFloatAnimListener;

/**
 * 天天领金币浮窗 View
 */
public class DayRewardFloatView extends RelativeLayout implements DayRewardDetailView.AnimListener {

    /**
     * 奖励按钮
     */
    public DayRewardIcon rewardIcon;

    /**
     * 领取奖励结果 View
     */
    public DayRewardDetailView detailView;

    /**
     * 拖动、点击事件处理 helper
     */
    public DragTouchListener iconAnimHelper;

    /**
     * 自动开始金币飞行动画（不点击按钮直接加金币）
     */
    public boolean autoShow = true;

    public AdModuleExcitationBean moduleBean;

    /**
     * Set to true when a reward animation starts and not cleared in this class, so later calls
     * keep checking for the play-end dialog.
     */
    public boolean rewardPending;
    /**
     * True when the icon's left edge lies in the left half of this view; it decides which way the
     * panel is mirrored and slides.
     */
    public boolean isLeftSide;

    public Runnable showDialogTask = new Runnable() {
        @Override
        public void run() {
            if (moduleBean != null) {
                new RewardDialog(getContext()).showNonDismissible(moduleBean);
            }
        }
    };

    /**
     * Slides the panel over 800 ms to the same off-screen start used in startRewardAnimation, then
     * scales the icon back to full size.
     */
    public Runnable slideDetailTask = new Runnable() {
        @Override
        public void run() {
            if (detailView != null) {
                detailView.animate().cancel();
                detailView.animate()
                        .translationX(!isLeftSide ? detailView.getWidth() : -DayRewardFloatView.this.getWidth())
                        .setDuration(800)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (rewardIcon != null) {
                                    rewardIcon.animate().cancel();

                                    rewardIcon.animate()
                                            .scaleX(1)
                                            .scaleY(1)
                                            .setDuration(250)
                                            .setListener(null)
                                            .start();
                                }
                            }
                        }).start();
            }
        }
    };

    public DayRewardFloatView(Context context) {
        this(context, null);
    }

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rewardIcon = (DayRewardIcon) findViewById(R.id.day_reward_icon);
        detailView = (DayRewardDetailView) findViewById(R.id.day_reward_detail);

        detailView.setAnimListener(this);

        iconAnimHelper = new DragTouchListener(rewardIcon);
        iconAnimHelper.swipeListener = new DayRewardClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            if (autoShow) {
                startRewardAnimation();
            }
        }
    }

    /**
     * 开始加钱动画
     */
    public final void startRewardAnimation() {

        // Returns unless the panel exists, a bean is bound and the float is marked as shown
        // (suspendHidden equals 1).
        if (detailView == null || moduleBean == null || moduleBean.getSuspendHidden() != 1) {
            return;
        }
        int reward = moduleBean.getAward();
        int totalCoin = moduleBean.getTodayAward();

        int curTotalCoin = detailView.getCurTotalCoin();
        // Animates on a new award or when the shown total differs from the user's coins, e.g.
        // award 0, shown total 100 and userCoin 120 still animate.
        if (reward > 0 || curTotalCoin != moduleBean.getUserCoin()) {
            rewardPending = true;
            // Today's total before this award, e.g. 50 today with an award of 10 gives 40.
            int newCoin = totalCoin - reward;
            int finalCoin = moduleBean.getUserCoin();
            if (rewardIcon != null && detailView != null) {
                int x = (int) (rewardIcon.getLeft() + rewardIcon.getTranslationX());
                int y = (int) (rewardIcon.getTop() + rewardIcon.getTranslationY());
                isLeftSide = getWidth() / 2 > x;

                // 按钮在左侧时翻转详情视图
                if (isLeftSide) {
                    // Mirroring the panel flips it to the icon's left; mirroring the text layout a
                    // second time keeps the text readable.
                    detailView.setRotationY(180);
                    detailView.detailTextLayout.setRotationY(180);
                } else {
                    detailView.setRotationY(0);
                    detailView.detailTextLayout.setRotationY(0);
                }

                // The panel starts off-screen on the side it slides in from. endX is 0 on the
                // right; on the left it is the panel width minus this view's width, e.g. 1080 and
                // 400 give -680.
                int startX = !isLeftSide ? detailView.getWidth() : -DayRewardFloatView.this.getWidth();
                int endX = isLeftSide ? -(DayRewardFloatView.this.getWidth() - detailView.getWidth()) : 0;

                detailView.setTranslationY(y);
                detailView.setTranslationX(startX);

                rewardIcon.animate().cancel();
                // 隐藏按钮动画
                rewardIcon.animate()
                        .scaleY(0)
                        .scaleX(0)
                        .setDuration(250)
                        .setListener(new RewardFloatAnimListener(this, endX, newCoin, totalCoin, curTotalCoin, finalCoin))
                        .start();
            }
            // Clearing the award stops the same reward from animating again on the next focus
            // change or setData call.
            moduleBean.setAward(0);
        }


        // This check runs even when this call started no animation, as long as an earlier call
        // did.
        ISupportService service = ModuleService.getService(ISupportService.class);
        if (rewardPending) {
            if (service.needShowPlayEndDialog(moduleBean)) {
                new RewardDialog(getContext()).showWithBean(moduleBean, true);
                service.recordLastAutoShowRewardDialogTime(moduleBean.getModuleName());
            }
        }

    }


    /**
     * 设置是否自动开始加金币动画
     *
     * @param isAuto
     */

    public void setAuto(boolean isAuto) {
        this.autoShow = isAuto;
    }


    /**
     * 设置当前浮窗所属模块
     *
     * @param bean
     */

    public void setData(AdModuleExcitationBean bean) {
        // reuse records whether a bean was bound before. With autoShow off, only the second and
        // later setData calls start the animation.
        boolean reuse = moduleBean != null;
        moduleBean = bean;

        boolean isShow = bean != null && bean.getSuspendHidden() == 1;// 1 显示 0隐藏
        if (rewardIcon != null) {
            rewardIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
            rewardIcon.setReward(bean != null ? bean.getTotalAward() : 0);
        }

        if (bean != null && detailView != null && detailView.getCurTotalCoin() == 0) {
            detailView.setCurTotalCoin(bean.getUserCoin());
        }
        // 未开启自动加金币且之前已有数据时，复用加金币方法
        if (!autoShow && reuse) {
            startRewardAnimation();
        }
    }

}
