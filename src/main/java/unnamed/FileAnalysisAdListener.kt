/*
 * Ad callback that, once an ad loads, asks the activity's ad worker, if it has one, to preload for
 * FileAnalysisActivity.
 */
package unnamed

import com.noah.filemanager.activity.FileAnalysisActivity

class FileAnalysisAdListener(
    val activity: FileAnalysisActivity
) : AdCallbackAdapter() {

    override fun onAdLoaded() {
        activity.adWorker?.preloadForActivity(activity)
    }
}
