/*
 * Responds to each change of the observed value, ignoring it, by asking the fragment to check
 * status and run its file task.
 */
package unnamed

import androidx.lifecycle.Observer

import com.noah.filemanager.fragment.DocumentHomeFragment

class DocumentHomeObserver2(val fragment: DocumentHomeFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        fragment.checkStatusAndExecuteFileTask()
    }
}
