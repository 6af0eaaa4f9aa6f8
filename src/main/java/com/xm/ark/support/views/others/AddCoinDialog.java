/*
 * A plain activity with one large centered text whose number is driven by a ValueAnimator, closing
 * itself about two seconds after it opens.
 */
package com.xm.ark.support.views.others;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.xm.ark.base.BaseActivity;

import unnamed.AddCoinTextUpdater;

/**
 * The coins-added pop-up: the number counts up to the coins added (AddCoinTextUpdater), then the
 * pop-up closes itself (AddCoinDialog$2, DialogDismissTask).
 */
public class AddCoinDialog extends BaseActivity {

    /** The coins added, an int extra. */
    public static final String KEY_COIN = "coin";

    /**
     * Public so that the helper classes can update the text and post on the view.
     */
    public TextView coinText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coinText = new TextView(this);
        coinText.setGravity(Gravity.CENTER);
        coinText.setTextSize(32);
        setContentView(coinText);
        // A missing extra gives 0, so the animation runs from 0 to 0 and the pop-up still closes;
        // with 50 the text steps through values up to 50 within one second.
        ValueAnimator animator = ValueAnimator.ofInt(0, getIntent().getIntExtra(KEY_COIN, 0));
        animator.setDuration(1000L);
        animator.addUpdateListener(new AddCoinTextUpdater(this));
        animator.addListener(new AddCoinDialog$2(this));
        animator.start();
    }
}
