/*
 * Click handler that switches an UninstallFragment to a fixed sort type.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.appmanager.UninstallFragment;

public final class UninstallClickListener2 implements View.OnClickListener {
    public final UninstallFragment fragment;

    public UninstallClickListener2(UninstallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UninstallFragment uninstallFragment = fragment;
        // refreshSortViews runs before sortType changes, so it still sees the previous value.
        uninstallFragment.refreshSortViews();
        uninstallFragment.sortType = "\u4f7f\u7528\u9891\u7387";
    }
}
