/*
 * Replaces the view's junkList with each emitted list and redraws junkAdapter in full; if the
 * adapter is null only the list changes.
 */
package unnamed

import androidx.lifecycle.Observer
import com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view.NewDeepCleanView

class NewDeepCleanObserver(private val view: NewDeepCleanView) : Observer<Any> {
    override fun onChanged(t: Any) {
        @Suppress("UNCHECKED_CAST")
        val junkGroups = t as List<Nothing>
        view.junkList.clear()
        view.junkList.addAll(junkGroups)
        view.junkAdapter?.notifyDataSetChanged()
    }
}
