/*
 * Shows scan results in the activity: it stores the count in MmkvStore2, puts the count in the
 * title bar, replaces the adapter data and finally clears the activity's updating flag. Because it
 * touches views, it must run on the main thread.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity
import com.defianttech.diskdiggerpro.R
import com.lorvaria.base.view.TitleBar

class UpdateResultsTask(val results:  List<RecoveredFile>, val activity: DigDeeperActivity): Runnable {
    override fun run() {
        val results = results
        val activity = activity

        MmkvStore2.putInt("KEY_IMAGE_RESTORATION_PHOTO", results.size)
        val titleBar= activity.findViewById<TitleBar>(R.id.titlebar)
        titleBar.setLeftContent("深度查找(${results.size})")
        val adapter=activity.adapter
        adapter.setNewData(results)

        // Cleared only after the new data has been set on the adapter.
        activity.updating =false

    }
}
