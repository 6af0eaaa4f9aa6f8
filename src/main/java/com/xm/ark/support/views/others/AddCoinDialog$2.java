/*
 * Listens to the count-up animator; when it ends, the listener schedules the dismissal one second
 * later on coinText's message queue, so the dismissal runs on the UI thread.
 */
package com.xm.ark.support.views.others;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import unnamed.DialogDismissTask;

/** The count-up of the coins-added pop-up is over: the pop-up closes a moment later (DialogDismissTask). */
public class AddCoinDialog$2 extends AnimatorListenerAdapter {
    public final AddCoinDialog owner;

    public AddCoinDialog$2(AddCoinDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also fires after a cancel, so the dismissal is scheduled either way.
        owner.coinText.postDelayed(new DialogDismissTask(this), 1000L);
    }
}
