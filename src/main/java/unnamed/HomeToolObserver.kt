/*
 * Refreshes the tool fragment whenever the observed value changes; the value itself, including
 * null, is ignored.
 */
package unnamed

import androidx.lifecycle.Observer
import com.lorvaria.cleaner.cleanbox.toolpage.fragment.NewHomeToolFragment

internal class HomeToolObserver : Observer<Long?> {
    private val fragment: NewHomeToolFragment

    internal constructor(newHomeToolFragment: NewHomeToolFragment) {
        fragment = newHomeToolFragment
    }

    override fun onChanged(toolId: Long?) {
        fragment.refresh()
    }
}
