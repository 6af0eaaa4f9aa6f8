/*
 * Pushes each new recent-file list into a HomeFragment's list, its adapter and the visibility of
 * the recent-files section. Updates are skipped once the host activity is destroyed or finishing,
 * or the fragment's view is destroyed.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.lorvaria.home.R
import com.lorvaria.home.fragment.HomeFragment

class RecentFilesObserver(val fragment: HomeFragment) : Observer<Any> {
    override fun onChanged(fileBeans: Any?) {
        // When the fragment has no activity, both activity checks pass and only viewDestroyed can
        // stop the update.
        if (fragment.activity != null && fragment.activity!!.isDestroyed){
            return
        }
        if (fragment.activity != null && fragment.activity!!.isFinishing){
            return
        }
        if (fragment.viewDestroyed) {
            return
        }
        fileBeans as List<FileBean>
        // A non-empty list replaces the fragment's copy and the adapter data, then shows the
        // section. An empty list only hides the section and leaves the previous data in place.
        if (!fileBeans.isEmpty()) {
            fragment.recentFiles.clear()
            fragment.recentFiles.addAll(fileBeans)
            fragment.recentFilesAdapter.setNewData(fileBeans)
            val group: ConstraintLayout? = fragment.view?.findViewById(R.id.cl_home_recent_files)
            if (group != null) {
                group.visibility = View.VISIBLE
            }
        } else {
            val group: ConstraintLayout? = fragment.view?.findViewById(R.id.cl_home_recent_files)
            if (group != null) {
                group.visibility = View.GONE
            }
        }
    }
}
