/*
 * Turns a swipe reported by the drag-touch listener into running the float view's showDialogTask,
 * whichever view was swiped.
 */
package unnamed;

import android.view.View;

import com.xm.ark.adcore.base.views.DayRewardFloatView;

public final class DayRewardClickListener implements DragTouchListener.OnSwipeListener {
    public final DayRewardFloatView floatView;

    public DayRewardClickListener(DayRewardFloatView context) {
        floatView = context;
    }

    @Override
    public void onSwipe(View drawableView) {
        floatView.showDialogTask.run();
    }
}
