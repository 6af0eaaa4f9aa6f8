/*
 * When the float view's animation ends, this slides its detail view to targetX over 800 ms. Once
 * the slide ends, it copies four stored values into the detail view and starts the detail view's
 * 700 ms animator. That animator is built on first use, with linear timing and listeners for its
 * updates and state changes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.xm.ark.adcore.base.views.DayRewardDetailView;
import com.xm.ark.adcore.base.views.DayRewardFloatView;

public class RewardFloatAnimListener extends AnimatorListenerAdapter {


    /**
     * Only targetX is a position; the others go into detail-view fields under other names: sourceX
     * to curRewardCoin, sourceIndex to curTotalCoin, sourceY to coinValue and targetY to
     * pendingCoin.
     */
    public final int targetX;
    public final int sourceIndex;
    public final int sourceX;
    public final int sourceY;
    public final int targetY;

    public RewardFloatAnimListener(DayRewardFloatView dayRewardFloatView, int targetX, int sourceX, int sourceY, int targetY, int sourceIndex) {
        this.floatView = dayRewardFloatView;
        this.targetX = targetX;
        this.sourceX = sourceX;
        this.sourceY = sourceY;
        this.targetY = targetY;
        this.sourceIndex = sourceIndex;
    }

    public final DayRewardFloatView floatView;


    @Override
    public void onAnimationEnd(Animator animation) {
        // With no detail view, nothing is animated.
        if (floatView.detailView == null) {
            return;
        }
        // Cancelling first stops any slide still running, so the new one starts from where the
        // view now is.
        floatView.detailView.animate().cancel();
        floatView.detailView.animate().translationX(targetX).setDuration(800).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view is made visible as the slide begins, so it shows while moving.
                floatView.detailView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked again because the field is read 800 ms later, after the slide.
                if (floatView.detailView != null) {
                    int srcIndex = sourceIndex;
                    int targetIndex = targetY;
                    int sY = sourceY;
                    int sX = sourceX;

                    DayRewardDetailView detailView = floatView.detailView;
                    detailView.curRewardCoin = sX;
                    detailView.curTotalCoin = srcIndex;
                    detailView.coinValue = sY;
                    detailView.pendingCoin = targetIndex;
                    if (detailView.animator == null) {
                        // The animator only counts from 0 to 1; the listeners added below do the
                        // visible work.
                        detailView.animator = ObjectAnimator.ofInt(new int[]{0, 1});
                        //持续时间
                        detailView.animator.setDuration(700);
                        //动画匀速播放
                        detailView.animator.setInterpolator(new LinearInterpolator());
                        //添加监听，动画过程中会不断调用onAnimationUpdate()方法。
                        detailView.animator.addUpdateListener(new RewardAnimatorListener(detailView));

                        detailView.animator.addListener(new RewardAnimatorStateListener(detailView));
                    }
                    // If a run is already going, it is left to finish rather than restarted.
                    if (!detailView.animator.isRunning()) {
                        detailView.animator.start();
                    }

                }
            }
        }).start();

    }
}
