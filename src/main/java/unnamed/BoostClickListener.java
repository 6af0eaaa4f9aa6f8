/*
 * Handles a click by opening the boost screen through ARouter, passing a fixed source label and
 * isAuto set to false.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.cleanbox.toolpage.fragment.HomeToolFragment;

public final class BoostClickListener implements View.OnClickListener {
    public static final BoostClickListener INSTANCE = new BoostClickListener();

    @Override
    public final void onClick(View view) {
        int defaultValue = HomeToolFragment.DEFAULT_VALUE;
        // The route path and extra keys must match what the boost screen reads, or it will not
        // receive them.
        ARouter.getInstance().build("/boost/BoostActivity").withString("from", "\u5de5\u5177\u7bb1")
                .withBoolean("isAuto", false).navigation();
    }
}
