/*
 * Copies a clicked checkbox's checked state into its app item, then redraws the whole list.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import com.lorvaria.cleaner.module.home.boost.adapter.QuickenAdapter
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo

class BoostAppCheckListener(private val item: BoostAppInfo, private val adapter: QuickenAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        // The clicked view must be a CheckBox, or the cast throws.
        item.isChecked =  (v as CheckBox).isChecked

        adapter.notifyDataSetChanged()
    }
}
