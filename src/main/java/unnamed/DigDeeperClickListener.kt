/*
 * On a click, logs a page_click event with page and module fields, then shows the activity's photo
 * list with argument 2.
 */
package unnamed

import android.view.View

import com.defianttech.activity.DigDeeperActivity

/**
 * 照片查找页 - “大小”模块点击
 */

class DigDeeperClickListener(private val activity: DigDeeperActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

      EventTracker2.trackEvent("page_click", "page_name", "\u7167\u7247\u67e5\u627e\u9875", "ck_module", "\u5927\u5c0f")

        activity.showResults(activity.photoList, 2)
    }
}
