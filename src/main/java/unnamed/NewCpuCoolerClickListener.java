/*
 * Shared click handler that opens the page at PagePaths.TARGET through Navigator and then finishes
 * the current screen.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.NewCpuCoolerActivity;

public final class NewCpuCoolerClickListener
        implements View.OnClickListener {
    public static final NewCpuCoolerClickListener INSTANCE = new NewCpuCoolerClickListener();

    @Override
    public final void onClick(View view) {
        int pageState = NewCpuCoolerActivity.pageState;
        Navigator.open(PagePaths.TARGET, "", true, true, false);
        // Navigation is started before the current screen is finished.
        ActivityStackHelper.finishCurrent();
    }
}
