/*
 * Stateless singleton callback; onResult reads the activity's companion object and ignores the
 * result value.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.AutoSwitchActivity;

public final class AutoSwitchListener implements ResultCallback2 {

    public static final AutoSwitchListener INSTANCE = new AutoSwitchListener();

    @Override
    public final void onResult(int result) {
        AutoSwitchActivity.Companion companion = AutoSwitchActivity.Companion;
    }
}
