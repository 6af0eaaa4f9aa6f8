/*
 * Passes every checked-state change of a compound button on to
 * CpuCoolerScanResultView.updateCheckedState, without saying which button changed or its new
 * value.
 */
package unnamed

import android.widget.CompoundButton
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.view.CpuCoolerScanResultView

class CpuCoolerCheckListener2 constructor(val view: CpuCoolerScanResultView) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        view.updateCheckedState()
    }
}
