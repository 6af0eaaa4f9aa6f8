/*
 * On click, records a page_click event for the photo search page's time module, then shows the
 * activity's photo list, passing 1.
 */
package unnamed

import android.view.View

import com.defianttech.activity.DigDeeperActivity

class PhotoSearchClickListener : View.OnClickListener {

    @JvmField
    val activity : DigDeeperActivity

    constructor(activity: DigDeeperActivity) {
        this.activity = activity
    }

    override fun onClick(v: View?) {
        EventTracker2.trackEvent("page_click", "page_name", "照片查找页", "ck_module", "时间")
        // The cast throws ClassCastException if photoList is not an ArrayList.
        activity.showPhotos(activity.photoList as ArrayList<*>, 1)
    }
}
