/*
 * Shows today's reward against a maximum as a progress bar with a label that follows the fill
 * point. setRewardProgress clamps the inputs, stores the percentage and sets the texts. drawChild
 * uses that percentage to centre the label over the end of the fill.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.ark.R;

/**
 * 天天领钱进度条
 */
public class DayRewardProgressBar extends RelativeLayout {

    /**
     * 进度条(最大100)
     */
    public ProgressBar progressBar;

    /**
     * 当前进度的文本
     */
    public TextView progressText;

    /**
     * 最大金额文本
     */
    public TextView maxRewardText;


    /**
     * Today's reward as a whole percentage of the maximum; used both for setProgress and for the
     * label offset in drawChild.
     */
    public int progressPercent;

    public DayRewardProgressBar(Context context) {
        this(context, null);
    }

    public DayRewardProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {

        // 将进度文本平移到当前进度位置居中绘制
        if (child == progressText) {
            // E.g. a 300px bar at 40% gives x 120; a 60px-wide label is shifted by 90 so its
            // centre sits at 120.
            int progressX = progressBar.getWidth() * progressPercent / 100;
            int offset = progressText.getWidth() / 2;
            canvas.save();
            canvas.translate(progressX - offset, 0);
            boolean ret = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
            return ret;
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        progressBar = (ProgressBar) findViewById(R.id.day_reward_progress_bar);
        progressText = (TextView) findViewById(R.id.progress_tv);
        maxRewardText = (TextView) findViewById(R.id.max_reward_tv);
    }

    /**
     * 设置奖励进度
     *
     * @param maxReward   最大奖励
     * @param todayReward 当天奖励数
     */
    public void setRewardProgress(int maxReward, int todayReward) {
        maxReward = Math.max(maxReward, 0);
        todayReward = Math.max(todayReward, 0);
        maxRewardText.setText(String.valueOf(maxReward));
        // Integer division truncates, e.g. 7 of 30 gives 23. A zero maximum or reward gives 0, and
        // today above the maximum gives more than 100.
        progressPercent = todayReward > 0 && maxReward > 0 ? todayReward * 100 / maxReward : 0;
        progressBar.setProgress(progressPercent);

        progressText.setText(String.valueOf(todayReward));
        // Redraws the view so drawChild uses the new label offset.
        invalidate();
    }
}
