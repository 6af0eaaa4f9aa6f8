/*
 * Uninstalls the adapter's items on click. It first sets AppManageActivity.sUninstallClicked, so
 * the flag is already true when the uninstall begins.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.appmanager.AppManageActivity;
import com.lorvaria.cleaner.module.home.appmanager.view.UninstallAdapter;

import java.util.Objects;

public final class UninstallClickListener3 implements View.OnClickListener {

    public final UninstallAdapter adapter;

    public UninstallClickListener3(UninstallAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public final void onClick(View view) {
        Objects.requireNonNull(adapter);
        AppManageActivity.sUninstallClicked = true;
        UninstallUtils.uninstall(adapter.items);
    }
}
