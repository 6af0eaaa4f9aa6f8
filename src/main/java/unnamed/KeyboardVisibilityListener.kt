/*
 * Detects the soft keyboard opening and closing by comparing the window's visible height at each
 * global layout with heights cached in the view's tags. Separate tags hold the first view height,
 * the first visible height, the previous visible height and an opened flag, so all state lives on
 * the view between calls. On each change it invokes the open or close callback stored in further
 * tags, if present.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.zackratos.kblistener.kblistener.R

/**
 *    Desc : 判断软键盘的监视类
 */
class KeyboardVisibilityListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Origin Height
        if (DimensionParser.getOriginHeight(view) < 0) {
            // A negative value is treated as not yet recorded, so only the first layout sets the
            // origin heights.
            view.setTag(R.id.kbl_origin_height, view.height)
        }
        // Current Visible Height
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.height()
        if (DimensionParser.getOriginVisibleHeight(view) < 0) {
            view.setTag(R.id.kbl_origin_visible_height, visibleHeight)
        }
        // Open Keyboard
        val keyboardHeight = DimensionParser.getOriginVisibleHeight(view) - visibleHeight
        // Opening is reported once when visible height drops more than 100 dp below the first
        // visible height. For example, 2000 px falling to 1200 px gives a keyboardHeight of 800.
        if (view.getTag(R.id.kbl_keyboard_opened) != true && keyboardHeight > DimensionParser.dpToPx(
                100
            )
        ) {
            (view
                .getTag(R.id.kbl_open_keyboard) as ((keyboardHeight: Int) -> Unit)?)
                ?.invoke(keyboardHeight)
            view.setTag(R.id.kbl_keyboard_opened, true)
        }
        // Close Keyboard
        if (view.getTag(R.id.kbl_keyboard_opened) == true && DimensionParser.getLastVisibleHeight(
                view
            ) > 0 && visibleHeight - DimensionParser.getLastVisibleHeight(view) >
            DimensionParser.dpToPx(100)
        ) {
            (view
                .getTag(R.id.kbl_close_keyboard) as ((originHeight: Int) -> Unit)?)
                ?.invoke(DimensionParser.getOriginHeight(view))
            view.setTag(R.id.kbl_keyboard_opened, false)
        }
        // Stored last, so the next layout compares against this one.
        view.setTag(R.id.kbl_visible_height, visibleHeight)
    }
}
