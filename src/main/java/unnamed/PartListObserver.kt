/*
 * Observes a part list and shows it in the scan result view's part recycler view, building a new
 * adapter for each emitted list.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.adapter.PhonePartAdapter
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.view.CpuCoolerScanResultView

class PartListObserver(@JvmField val view: CpuCoolerScanResultView): Observer<Any?> {
    override fun onChanged(list: Any?) {
        // The cast requires every emission to be a part list.
        val parts = list as ArrayList<PostPhonePartDTO>
        val recyclerView = view.findCachedViewById(R.id.rv_part) as RecyclerView
        recyclerView.adapter = PhonePartAdapter(parts)
    }
}
