/*
 * Finishes a load-more pass on a SmartRefreshLayout. When the layout is Loading and both o00O0OOO
 * and oO0O0 are set, it moves to LoadFinish and asks o00O0OOO for a delay. It then closes any
 * gesture in progress with synthetic touch events and posts a task that animates the offset back
 * or settles it at once. That task's end listener returns LoadFinish to None. When enableRebound
 * is set, the end listener also calls o0o0OOOO(true), and that call is the only action taken when
 * the layout is not loading.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.Objects;

public class LoadMoreFinisher implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public final boolean success;
    public final boolean enableRebound;

    public LoadMoreFinisher(SmartRefreshLayout smartRefreshLayout, boolean success, boolean enableRebound) {
        this.refreshLayout = smartRefreshLayout;
        this.success = success;
        this.enableRebound = enableRebound;
    }

    @Override
    public void run() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        RefreshState refreshState = smartRefreshLayout.o0000ooO;
        RefreshState refreshState2 = RefreshState.Loading;
        if (refreshState == refreshState2 && smartRefreshLayout.o00O0OOO != null && smartRefreshLayout.oO0O0 != null) {
            smartRefreshLayout.o0OO00O0(RefreshState.LoadFinish);

            SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
            // The result is used as the postDelayed delay in milliseconds. Integer.MAX_VALUE stops
            // the sequence here and leaves the state at LoadFinish.
            final int delayed = smartRefreshLayout2.o00O0OOO.O0OO00(smartRefreshLayout2, this.success);
            Objects.requireNonNull(this.refreshLayout);
            if (delayed < Integer.MAX_VALUE) {
                SmartRefreshLayout smartRefreshLayout3 = this.refreshLayout;
                boolean needRebound = (this.enableRebound
                        && smartRefreshLayout3.o0o0O00
                        && smartRefreshLayout3.ooOOooOo < 0
                        && ((ContentWrapper) smartRefreshLayout3.oO0O0).canLoadMore());
                SmartRefreshLayout smartRefreshLayout4 = this.refreshLayout;
                // With a rebound, max(ooOOooOo, -o0OO) is taken off the offset. For ooOOooOo -150
                // and o0OO 100 that is -100, so newOffset is -50. For -80 it is -80, so newOffset
                // is 0. Without a rebound, newOffset equals ooOOooOo.
                final int newOffset = smartRefreshLayout4.ooOOooOo - (needRebound ? Math.max(smartRefreshLayout4.ooOOooOo, -smartRefreshLayout4.o0OO) : 0);
                SmartRefreshLayout smartRefreshLayout5 = this.refreshLayout;
                // If either gesture flag is set, that gesture is closed with synthetic
                // MotionEvents stamped with the current time, before any settling starts.
                if (smartRefreshLayout5.oo000ooo || smartRefreshLayout5.o000ooO0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    SmartRefreshLayout smartRefreshLayout6 = this.refreshLayout;
                    if (smartRefreshLayout6.oo000ooo) {
                        smartRefreshLayout6.o0OO00O0 = smartRefreshLayout6.o0Oo0O00;
                        smartRefreshLayout6.oO0OO = smartRefreshLayout6.ooOOooOo - newOffset;
                        smartRefreshLayout6.oo000ooo = false;
                        int translation = smartRefreshLayout6.oOOoOO0O ? newOffset : 0;
                        // Action 0 is ACTION_DOWN and 2, below, is ACTION_MOVE. Since o0OO00O0 was
                        // just set to o0Oo0O00, the down y exceeds the move y by 2 * O0OO00. Both
                        // are shifted by newOffset only when oOOoOO0O is set.
                        SmartRefreshLayout.oO0oO0(smartRefreshLayout6, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 0, smartRefreshLayout6.oO00oOo0, translation + smartRefreshLayout6.o0OO00O0 + (smartRefreshLayout6.O0OO00 * 2), 0));
                        SmartRefreshLayout smartRefreshLayout7 = this.refreshLayout;
                        SmartRefreshLayout.O0OO00(smartRefreshLayout7, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 2, smartRefreshLayout7.oO00oOo0, translation + smartRefreshLayout7.o0Oo0O00, 0));
                    }
                    SmartRefreshLayout smartRefreshLayout8 = this.refreshLayout;
                    if (smartRefreshLayout8.o000ooO0) {
                        smartRefreshLayout8.O000O00 = 0;
                        // Action 1 is ACTION_UP.
                        SmartRefreshLayout.ooOOooOo(smartRefreshLayout8, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 1, smartRefreshLayout8.oO00oOo0, smartRefreshLayout8.o0Oo0O00, 0));
                        SmartRefreshLayout smartRefreshLayout9 = this.refreshLayout;
                        smartRefreshLayout9.o000ooO0 = false;
                        smartRefreshLayout9.oO0OO = 0;
                    }
                }
                SmartRefreshLayout smartRefreshLayout10 = this.refreshLayout;
                // Settling waits for the footer's delay only while the offset is negative;
                // otherwise it is posted with no delay.
                smartRefreshLayout10.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SmartRefreshLayout smartRefreshLayout = LoadMoreFinisher.this.refreshLayout;
                        // The content's finish listener is used only when oooo000o is set and
                        // newOffset is still negative, that is, when no rebound removed the whole
                        // offset.
                        final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = (smartRefreshLayout.oooo000o && newOffset < 0) ? ((ContentWrapper) smartRefreshLayout.oO0O0).createFinishListener(smartRefreshLayout.ooOOooOo) : null;
                        if (animatorUpdateListener != null) {
                            // Apply the content's update once with a placeholder animator
                            ValueAnimator animatorOffset = ValueAnimator.ofInt(0, 0);
                            ((ContentWrapper) animatorUpdateListener).onAnimationUpdate(animatorOffset);
                        }
                        // This listener runs either when the chosen animator ends or right away
                        // with null when no animator starts, so the state cleanup happens on every
                        // path.
                        AnimatorListenerAdapter endAnimatorListener = new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                LoadMoreFinisher.this.refreshLayout.oO00OO0O = false;
                                if (LoadMoreFinisher.this.enableRebound) {
                                    SmartRefreshLayout smartRefreshLayout = LoadMoreFinisher.this.refreshLayout;
                                    smartRefreshLayout.o0o0OOOO(true);
                                    // Only LoadFinish is reset to None, so a state set elsewhere
                                    // in the meantime stays in place.
                                    if (smartRefreshLayout.o0000ooO == RefreshState.LoadFinish) {
                                        smartRefreshLayout.o0OO00O0(RefreshState.None);
                                    }
                                } else {
                                    SmartRefreshLayout smartRefreshLayout2 = LoadMoreFinisher.this.refreshLayout;
                                    if (smartRefreshLayout2.o0000ooO == RefreshState.LoadFinish) {
                                        smartRefreshLayout2.o0OO00O0(RefreshState.None);
                                    }
                                }
                            }
                        };
                        SmartRefreshLayout smartRefreshLayout11 = LoadMoreFinisher.this.refreshLayout;
                        ValueAnimator animator;
                        // A positive offset animates to 0. A negative offset with no content
                        // listener animates to 0 unless a rebound is allowed. With a rebound it
                        // animates to -o0OO only when the offset is beyond it, and otherwise stays
                        // put with the state set to None. For example, with o0OO 100, an offset of
                        // -150 animates to -100 and an offset of -60 stays.
                        if (smartRefreshLayout11.ooOOooOo > 0) {
                            animator = ((SmartRefreshLayout.oo00ooOo) smartRefreshLayout11.oOOoOoO0).oo0o000O(0);
                        } else if (animatorUpdateListener == null && smartRefreshLayout11.ooOOooOo != 0) {
                            if (!LoadMoreFinisher.this.enableRebound || !smartRefreshLayout11.o0o0O00) {
                                animator = ((SmartRefreshLayout.oo00ooOo) smartRefreshLayout11.oOOoOoO0).oo0o000O(0);
                            } else if (smartRefreshLayout11.ooOOooOo < (-smartRefreshLayout11.o0OO)) {
                                animator = ((SmartRefreshLayout.oo00ooOo) smartRefreshLayout11.oOOoOoO0).oo0o000O(-smartRefreshLayout11.o0OO);
                            } else {
                                smartRefreshLayout11.o0OO00O0(RefreshState.None);
                                animator = null;
                            }
                        } else {
                            // With a zero offset or a content listener, any running oOOOoO0O
                            // animator is cancelled and cleared before the offset is set to 0
                            // directly, so it cannot move the offset afterwards.
                            if (smartRefreshLayout11.oOOOoO0O != null) {
                                smartRefreshLayout11.oOOOoO0O.cancel();
                                smartRefreshLayout11.oOOOoO0O = null;
                            }
                            ((SmartRefreshLayout.oo00ooOo) smartRefreshLayout11.oOOoOoO0).ooOo000o(0, false);
                            smartRefreshLayout11.o0Oo0O00();
                            animator = null;
                        }
                        if (animator != null) {
                            animator.addListener(endAnimatorListener);
                        } else {
                            endAnimatorListener.onAnimationEnd(null);
                        }
                    }
                }, smartRefreshLayout10.ooOOooOo < 0 ? delayed : 0);
            }
        } else if (this.enableRebound) {
            // When the layout is not loading, only the rebound call is made and the state is not
            // touched.
            smartRefreshLayout.o0o0OOOO(true);
        }
    }
}
