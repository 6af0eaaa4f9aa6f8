/*
 * A shared click handler that opens the address in AdFlags.customerServiceUrl through
 * ActivityNavigator and then reports the contact-service click.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;

public final class JunkCleanClickListener4 implements View.OnClickListener {
    public final static JunkCleanClickListener4 INSTANCE = new JunkCleanClickListener4();

    @Override
    public final void onClick(View it) {
        NewJunkCleanActivity.Companion companion2 = NewJunkCleanActivity.Companion;
        ActivityNavigator.navigate(AdFlags.customerServiceUrl, "", true, true, false);
        ClickEventReport.INSTANCE.reportContactServiceClick();
    }
}
