/*
 * A stateless singleton for the hour wheel. Each selection only logs its index through LogUtils,
 * so nothing here keeps the choice.
 */
package unnamed;

import com.contrarywind.listener.OnItemSelectedListener;
import com.lorvaria.base.utils.LogUtils;

/** The auto switch time picker's hour wheel: the choice is read when the user saves. */
public final class HourListener implements OnItemSelectedListener {
    public static final HourListener INSTANCE = new HourListener();

    @Override
    public void onItemSelected(int index) {
        LogUtils.log("auto switch hour: " + index);
    }
}
