/*
 * On construction it takes the first child of the activity's content frame and listens for global
 * layouts on it. On each layout it reads the visible window frame. When the frame's bottom edge
 * changes, it sets the child's height to that value and asks for a new layout, so the content ends
 * where the visible part of the window ends.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** Keeps the page's content above the soft keyboard: the content ends where the visible window ends. */
public class GlobalLayoutHelper {
    public View rootView;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * This is the last height applied. It starts at 0, so the first positive bottom edge always
     * applies.
     */
    public int usableHeight;

    public GlobalLayoutHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        rootView = content.getChildAt(0);
        // With no child there is nothing to resize, so no listener is added and rootView and
        // globalLayoutListener stay null.
        if (rootView == null) {
            return;
        }
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int height = visible.bottom;
                // The requestLayout below triggers another global layout, so skipping an unchanged
                // height is what stops the loop. For example, a bottom of 1920 and then 1200 with
                // the keyboard up resizes once for each value and then settles.
                if (height > 0 && height != usableHeight) {
                    usableHeight = height;
                    ViewGroup.LayoutParams params = rootView.getLayoutParams();
                    params.height = height;
                    rootView.requestLayout();
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }
}
