package unnamed

import androidx.lifecycle.Observer
import com.defianttech.activity.DigDeeperActivity

class ListObserver(@JvmField val activity: DigDeeperActivity) : Observer<List<Any?>?> {
    override fun onChanged(it: List<Any?>?) {
        // The list, null included, goes to a task on ThreadHelper rather than being handled here.
        ThreadHelper.execute(UpdateResultsTask(it, activity))
    }
}
