/*
 * Only logs the index the wheel lands on and stores nothing. The shared INSTANCE has no state.
 */
package unnamed;

import com.contrarywind.listener.OnItemSelectedListener;
import com.lorvaria.base.utils.LogUtils;

/** The auto switch time picker's minute wheel: the choice is read when the user saves. */
public final class MinuteListener implements OnItemSelectedListener {
    public static final MinuteListener INSTANCE = new MinuteListener();

    @Override
    public void onItemSelected(int index) {
        LogUtils.log("auto switch minute: " + index);
    }
}
