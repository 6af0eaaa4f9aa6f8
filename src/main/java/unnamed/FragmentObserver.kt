package unnamed

import androidx.lifecycle.Observer
import com.lorvaria.cleaner.cleanbox.toolpage.fragment.NewHomeToolFragment

/**
 * Observer that refreshes the fragment when a Long value changes.
 * Long 值变化时刷新片段的观察者。
 */
class FragmentObserver(
    val fragment: NewHomeToolFragment
) : Observer<Long?> {
    override fun onChanged(t: Long?) {
        fragment.refresh()
    }
}
