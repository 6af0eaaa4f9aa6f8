/*
 * A singleton observer that only logs how many boost records each update carries.
 */
package unnamed

import androidx.lifecycle.Observer
import com.lorvaria.base.database.Boost
import com.lorvaria.base.utils.LogUtils

/** Logs the auto boost records when the page is reopened. */
object StatusObserver : Observer<List<Boost>> {
    override fun onChanged(value: List<Boost>) {
        LogUtils.log("auto boost records: " + value.size)
    }
}
