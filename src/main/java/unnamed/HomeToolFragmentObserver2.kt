/*
 * Reloads the fragment's tool items on every Long change and never reads the value itself.
 */
package unnamed

import androidx.lifecycle.Observer
import com.lorvaria.cleaner.cleanbox.toolpage.fragment.NewHomeToolFragment

class HomeToolFragmentObserver2(val fragment: NewHomeToolFragment) : Observer<Long> {
    override fun onChanged(it: Long?) {
        fragment.refreshToolItems()
    }
}
