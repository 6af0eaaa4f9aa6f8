package unnamed;

import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.AutoSwitchActivity;

/**
 * Shared singleton result callback whose onResult reads AutoSwitchActivity.Companion and ignores
 * its int argument.
 */
public final class AutoSwitchListener2 implements ResultCallback2 {
    public static final AutoSwitchListener2 INSTANCE = new AutoSwitchListener2();

    @Override
    public final void onResult(int i) {
        AutoSwitchActivity.Companion companion = AutoSwitchActivity.Companion;
    }
}
