/*
 * Keeps the activity's content visible above the soft keyboard by resizing the first child of the
 * content frame. A global layout listener on that child compares the window's visible height with
 * the frame's measured height on each layout pass. When more than a quarter is hidden, it treats
 * the keyboard as open and shrinks the child; otherwise it restores the full height. The
 * status-bar height added while the keyboard is open is looked up once and cached in
 * AdLoaderFactory.statusBarHeight.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

/**
 * 软键盘弹出或收起时，调整 content 子 View 的高度
 */
public class SoftKeyboardFixer {
    public final FrameLayout content;
    public View contentChild;
    public FrameLayout.LayoutParams childLayoutParams;
    public int lastVisibleHeight;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    public SoftKeyboardFixer(Activity activity) {
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Requires setContentView to have run already, since the content frame must have a first
        // child.
        contentChild = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SoftKeyboardFixer.this.onGlobalLayout();
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The parent is a FrameLayout, so the child's layout params are FrameLayout.LayoutParams;
        // the same object is mutated on every resize.
        childLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();

    }

    private void onGlobalLayout() {
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        // Returning early when nothing changed stops a loop, because requestLayout below triggers
        // another global layout pass.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }

        int realHeight = content.getMeasuredHeight(); //实际整个渲染界面的高度
        int doubt = realHeight - visibleHeight; //被键盘遮挡的高度
        // Example: a 2000 px frame with 1200 px visible hides 800 px, which exceeds 500, so the
        // child becomes 1200 px plus the status-bar height. With 1900 px visible only 100 px is
        // hidden, so the child is set back to 2000 px.
        if (doubt > realHeight / 4) {
            //弹出键盘
            //根据键盘高度调整height
            childLayoutParams.height = realHeight - doubt + getStatusBarHeight();
        } else {
            childLayoutParams.height = realHeight;
        }

        contentChild.requestLayout();
        // Recorded only after a resize, so the next pass with the same visible height is skipped.
        lastVisibleHeight = visibleHeight;
    }


    /**
     * Computes the height once and keeps it in a shared static, so later calls return the cached
     * value.
     */
    private int getStatusBarHeight() {
        Context context = content.getContext();
        Resources resources = context.getResources();
        // Zero or less means not yet computed; a failed lookup leaves it there, so the next call
        // retries.
        if (AdLoaderFactory.statusBarHeight <= 0 && resources != null) {
            try {
                Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringDecryptor.decrypt(""));
                // The field's value is parsed as an integer resource id, which is then resolved to
                // pixels for this context's resources.
                int x = Integer.parseInt(field.get(obj).toString());
                AdLoaderFactory.statusBarHeight = resources.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns the cached value, which stays zero or negative if the lookup failed, so no
        // status-bar height is added.
        return AdLoaderFactory.statusBarHeight;
    }

}
