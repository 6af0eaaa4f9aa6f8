/*
 * Makes a view draggable inside its parent and, on release, animates it to the left or right
 * limit. ACTION_DOWN records the start point and computes translation limits from the parent size
 * and the bound margins. ACTION_MOVE shifts the view by each event's delta once the drag passes
 * touch slop. ACTION_UP either reports a quick tap to the swipe listener or picks an edge from
 * position and horizontal velocity, then starts a 400 ms animator. onAnimationUpdate interpolates
 * from the release point, and clampTranslation keeps every position within the limits.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.ref.WeakReference;

/**
 * 手指离开时，如果H轴的移动速度达到一定值，或者H轴的偏移量超越最小值一半，就会被识别为需要摆动到左边或者右边
 *
 */
public class DragTouchListener implements View.OnTouchListener,
        ValueAnimator.AnimatorUpdateListener {

    /**
     * Application context taken from the view; it is used only to read ViewConfiguration.
     */
    public final Context appContext;

    // 重要参数
    // 摆动到左右边缘时的速度阈值
    public static final int FLING_VELOCITY = PxUtils.dip2px(300.0F);
    // 距父容器边缘的默认间距，10dp
    public static final int MIN_SWIPE_DISTANCE = PxUtils.dip2px(10.0F);
    /**
     * Margins kept between the view and each parent edge; a change takes effect at the next
     * ACTION_DOWN, when the limits are recomputed.
     */
    public int leftBound = MIN_SWIPE_DISTANCE;
    public int topBound = MIN_SWIPE_DISTANCE;
    public int rightBound = MIN_SWIPE_DISTANCE;
    public int bottomBound = MIN_SWIPE_DISTANCE;
    // 正在动画中，点击会无效，防止动画播放一半，用户又点击了
    public boolean animating;
    /**
     * The translation limits stay at 0 until the first ACTION_DOWN with a View parent, so clamping
     * before then pins the view at its layout position.
     */
    public int maxTranslationX = 0;
    public int minTranslationX;
    public FloatEvaluator evaluator = new FloatEvaluator();
    // 系统常量
    public final int maxFlingVelocity;
    /**
     * Weak reference; onAnimationUpdate skips the frame once the view is gone.
     */
    public WeakReference<View> targetView;
    public final int touchSlop;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
    /**
     * Start of the release animation. X runs to targetX, while Y ends at releaseTranslationY,
     * which is releaseY truncated to int, so the vertical position barely changes.
     */
    public float releaseX;
    public float releaseY;
    public int targetX;
    public int maxTranslationY;
    public int minTranslationY;
    public int releaseTranslationY;
    public long touchDownTime;
    /**
     * Created on the first animated release and reused; this listener and the end listener are
     * attached only once.
     */
    public ValueAnimator releaseAnimator;
    public VelocityTracker velocityTracker;
    public OnSwipeListener swipeListener;

    public DragTouchListener(View target) {
        targetView = new WeakReference<>(target);
        target.setOnTouchListener(this);

        appContext = target.getContext().getApplicationContext();
        ViewConfiguration configuration = ViewConfiguration.get(appContext);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction follows the AccelerateDecelerate interpolator, so X eases from releaseX to
        // targetX.
        float fraction = animation.getAnimatedFraction();
        View view = targetView != null ? targetView.get() : null;
        if (view != null) {
            clampTranslation(view,
                    evaluator.evaluate(fraction, releaseX, targetX),
                    evaluator.evaluate(fraction, releaseY, releaseTranslationY));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (animating) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down time and point decide at ACTION_UP whether the gesture counts as a tap.
                touchDownTime = System.currentTimeMillis();
                downX = event.getRawX();
                downY = event.getRawY();
                lastX = downX;
                lastY = downY;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.clear();
                velocityTracker.addMovement(event);


                // 初始化移动的限制坐标
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    int containerWidth = parentView.getWidth();
                    int containerHeight = ((View) parent).getHeight();
                    int clickViewWidth = v.getWidth();
                    int clickViewHeight = v.getHeight();
                    int clickViewLeft = v.getLeft();
                    int clickViewTop = v.getTop();
                    int clickViewRight = v.getRight();
                    // 拖动的时候只允许在父容器内
                    minTranslationX = -(clickViewLeft - leftBound);
                    maxTranslationX = containerWidth - clickViewRight - rightBound;
                    minTranslationY = -(clickViewTop - topBound); // 往上拖多少
                    maxTranslationY = containerHeight - clickViewTop - clickViewHeight - bottomBound; // 往下拖多少
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                float currentX = event.getRawX();
                float currentY = event.getRawY();
                int distanceX = (int) (currentX - downX);
                int distanceY = (int) (currentY - downY);
                double distance = Math.sqrt((distanceY * distanceY + distanceX * distanceX));
                // Slop is measured from the down point, but each step applies only the delta since
                // the last event. Because lastX and lastY are updated even below slop, motion made
                // before crossing slop is dropped.
                if (distance > touchSlop) {
                    clampTranslation(v, v.getTranslationX() + (currentX - lastX),
                            v.getTranslationY() + (currentY - lastY));
                }
                lastX = currentX;
                lastY = currentY;
                return true;
            case MotionEvent.ACTION_UP:
                currentX = event.getRawX();
                currentY = event.getRawY();
                float deltaX = currentX - downX;
                float deltaY = currentY - downY;
                distance = Math.sqrt(deltaY * deltaY + deltaX * deltaX);
                // A tap is a release within slop that comes under 400 ms after the down. A still
                // press held longer falls to the else branch and snaps to an edge.
                if (distance < touchSlop && (System.currentTimeMillis() - touchDownTime
                        < 400L)) {      // 触摸时间小于400ms
                    if (swipeListener != null) {
                        swipeListener.onSwipe(v);
                    }
                } else {

                    // 松开手时，判断释放时的水平速度
                    float velocityX = 0.0F;
                    if (velocityTracker != null) {
                        // Units of 1000 give pixels per second, capped at the system maximum fling
                        // velocity, so the value compares directly with FLING_VELOCITY.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        velocityX = velocityTracker.getXVelocity();
                    }
                    releaseX = v.getTranslationX();
                    releaseY = v.getTranslationY();
                    releaseTranslationY = (int) v.getTranslationY();
                    // The left limit is chosen on a leftward fling faster than FLING_VELOCITY, or
                    // when the view is left of half minTranslationX (integer division) without a
                    // fast rightward fling. Example: minTranslationX -70 and releaseX -40 at
                    // velocity 0 give -40 < -35, so targetX = -70; anything else goes right.
                    if (!((releaseX < minTranslationX / 2 && velocityX < FLING_VELOCITY)
                            || velocityX < -FLING_VELOCITY)) {
                        targetX = maxTranslationX;
                    } else {
                        targetX = minTranslationX;
                    }

                    // Set before starting, so onTouch declines every event while the animation
                    // runs.
                    animating = true;
                    if (releaseAnimator == null) {
                        releaseAnimator = ObjectAnimator.ofInt(0, 1);
                        releaseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        releaseAnimator.setDuration(400L);
                        releaseAnimator.addUpdateListener(this);
                        releaseAnimator.addListener(new AnimatorEndListener(this));
                    }

                    if (!releaseAnimator.isRunning()) {
                        releaseAnimator.start();
                    }
                }

                // 收拾清除工作
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    // The tracker is recycled and nulled after each release, so the next
                    // ACTION_DOWN obtains a new one.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
        }
        return true;
    }

    /**
     * Clamps both axes to the limits from the last ACTION_DOWN and ignores a null view. Example:
     * with limits -70..670, x = 800 becomes 670.
     */
    public final void clampTranslation(View view, float x, float y) {
        if (view == null) {
            return;
        }
        float tempTX = Math.min(Math.max(x, minTranslationX), maxTranslationX);
        float tempTY = Math.min(Math.max(y, minTranslationY), maxTranslationY);
        view.setTranslationX(tempTX);
        view.setTranslationY(tempTY);
    }

    /**
     * Receives the touched view when onTouch detects a tap.
     */
    public interface OnSwipeListener {

        void onSwipe(View v);
    }
}
