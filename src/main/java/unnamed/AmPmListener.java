/*
 * One shared instance serves as the listener for the half-day wheel, and each pick only writes a
 * log line.
 */
package unnamed;

import com.contrarywind.listener.OnItemSelectedListener;
import com.lorvaria.base.utils.LogUtils;

/** The auto switch time picker's half-day wheel: the choice is read when the user saves. */
public final class AmPmListener implements OnItemSelectedListener {
    public static final AmPmListener INSTANCE = new AmPmListener();

    @Override
    public void onItemSelected(int index) {
        // The index is logged and not kept, so nothing here remembers the pick.
        LogUtils.log("auto switch half-day: " + index);
    }
}
