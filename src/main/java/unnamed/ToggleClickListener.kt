/*
 * Click handler that reads the stored auto-switch flag, treating a missing value as false, and
 * writes back its inverse.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.AutoSwitchActivity

class ToggleClickListener(val activity: AutoSwitchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentState = MmkvStore2.getBool(AutoSwitchActivity.switchState, false)
        MmkvStore2.kv.encode(AutoSwitchActivity.switchState, !currentState)
        // Runs after the write, so the icon reflects the new value.
        activity.updateSwitchIcon()
    }

}
