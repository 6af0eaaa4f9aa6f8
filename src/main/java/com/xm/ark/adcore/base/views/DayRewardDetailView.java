/*
 * Holds the text panel that expands beside the daily reward float. The constructor inflates its
 * layout and looks up the reward text, the total text and the text layout. Callers such as
 * DayRewardFloatView then position, mirror and read the panel through the public fields and the
 * coin getters.
 */
package com.xm.ark.adcore.base.views;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.R;

/**
 * 天天领红包浮窗展开文案区域
 */
public class DayRewardDetailView extends RelativeLayout {

    /**
     * Declares no methods; DayRewardFloatView implements it and registers itself through
     * setAnimListener.
     */
    public interface AnimListener {

    }

    /**
     * 文案布局 View
     */
    public View detailTextLayout;

    /**
     * 奖励金额文案
     */
    public TextView extraRewardText;

    /**
     * 总金额文案
     */
    public TextView totalCoinText;

    public IntEvaluator intEvaluator = new IntEvaluator();

    public int coinValue;

    /**
     * 当前次获得的奖励
     */
    public int curRewardCoin;

    /**
     * 当前累计的金额
     */
    public int curTotalCoin;

    public ValueAnimator animator;

    public int pendingCoin;

    public AnimListener animListener;

    public int getCurRewardCoin() {
        return curRewardCoin;
    }

    public int getCurTotalCoin() {
        return curTotalCoin;
    }

    public void setAnimListener(AnimListener lister) {
        this.animListener = lister;
    }

    /**
     * DayRewardFloatView.setData writes here only while the total is still 0, and
     * startRewardAnimation compares this value with the user's coins to decide whether to animate.
     */
    public void setCurTotalCoin(int count) {
        this.curTotalCoin = count;
    }

    public DayRewardDetailView(Context context) {
        this(context, null);
    }

    public DayRewardDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated views become children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.scenesdk_day_reward_detail_float_layout, this, true);
        extraRewardText = (TextView) findViewById(R.id.extra_reward);
        totalCoinText = (TextView) findViewById(R.id.total_coin);
        detailTextLayout = findViewById(R.id.detail_text_layout);
    }


}
