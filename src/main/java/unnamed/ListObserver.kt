package unnamed

import androidx.lifecycle.Observer
import com.defianttech.activity.DigDeeperActivity

class ListObserver(@JvmField val activity: DigDeeperActivity) : Observer<List<RecoveredFile>> {
    override fun onChanged(it: List<RecoveredFile>) {
        // The list goes to a task on ThreadHelper rather than being handled here.
        ThreadHelper.execute(UpdateResultsTask(it, activity))
    }
}
