/*
 * A shared Observer that logs only the size of each record list it receives; it keeps nothing.
 */
package unnamed

import androidx.lifecycle.Observer
import com.lorvaria.base.database.Clean
import com.lorvaria.base.utils.LogUtils

/** Logs the auto clean records when the page is reopened. */
object ObserverHolder : Observer<List<Clean>> {
    override fun onChanged(value: List<Clean>) {
        LogUtils.log("auto clean records: " + value.size)
    }
}
