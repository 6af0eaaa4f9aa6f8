package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.appmanager.UninstallFragment;

/**
 * Routes each click to onUninstallClicked on the fragment's presenter. The presenter is read at
 * click time, so one assigned after construction is still reached.
 */
public final class UninstallClickListener implements View.OnClickListener {
    public final UninstallFragment fragment;

    public  UninstallClickListener(UninstallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presenter.onUninstallClicked();
    }
}
