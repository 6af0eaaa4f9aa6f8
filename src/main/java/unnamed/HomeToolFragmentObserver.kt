/*
 * On every observed change it ignores the emitted value and asks the fragment to refresh its VIP
 * state.
 */
package unnamed

import androidx.lifecycle.Observer

import com.lorvaria.cleaner.cleanbox.toolpage.fragment.HomeToolFragment

class HomeToolFragmentObserver(private val fragment: HomeToolFragment) : Observer<Any?> {
    override fun onChanged(aBoolean: Any?) {
        fragment.updateVipState()
    }
}
