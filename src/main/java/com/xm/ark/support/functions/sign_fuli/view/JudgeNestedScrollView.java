/*
 * A NestedScrollView that decides, drag by drag, whether to take touch events from its children.
 * onInterceptTouchEvent adds up horizontal and vertical travel since ACTION_DOWN. It intercepts
 * only a mostly vertical drag past the system touch slop that can still scroll in its direction,
 * and setNeedScroll(false) turns interception off. onMeasure turns needScroll back on whenever the
 * child's measured height changes.
 */
package com.xm.ark.support.functions.sign_fuli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {
    private float totalMoveX;
    private float totalMoveY;
    private float lastTouchY;
    private float lastTouchX;
    private int lastChildHeight;
    private int touchSlop;

    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context.getApplicationContext());
        // The touch slop is read in pixels from the application context's ViewConfiguration.
        touchSlop = configuration.getScaledTouchSlop();
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts its totals from zero.
                totalMoveY = 0;
                totalMoveX = 0;
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();

                float moveY = currentY - lastTouchY;
                totalMoveX += Math.abs(currentX - lastTouchX);
                totalMoveY += Math.abs(currentY - lastTouchY);
                lastTouchX = currentX;
                lastTouchY = currentY;

                // Ties go to the children. For example, if x moves 3 and y moves 2 per event,
                // totalMoveX stays ahead and the event is never intercepted.
                if (totalMoveX >= totalMoveY) {
                    return false;
                } else if (totalMoveY < touchSlop) {
                    return false;
                }

                if (needScroll) {
                    // A positive moveY means the finger moves down, which scrolls toward the top,
                    // so the event is taken only while the view is not already at the top; the
                    // next check is the mirror case for the bottom.
                    if (canScrollVertically(-1) && moveY > 0) {//判断是否滚动顶部
                        return true;
                    } else if (canScrollVertically(1) && moveY < 0) {//判断是否滚动底部
                        return true;
                    }
                }
                return false;
        }
        // ACTION_DOWN and actions other than MOVE fall through, so NestedScrollView still tracks
        // the gesture itself.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int height = child.getMeasuredHeight();
            // A new child height re-enables scrolling even if setNeedScroll(false) was called
            // earlier.
            if (height != lastChildHeight) {
                lastChildHeight = height;
                needScroll = true;
            }
        }
    }
}
