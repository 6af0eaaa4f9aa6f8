/*
 * Click listener that finishes the given CPU cooler activity whenever a view it is attached to is
 * clicked.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.NewCpuCoolerActivity

class CpuCoolerCloseListener(private val activity: NewCpuCoolerActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
