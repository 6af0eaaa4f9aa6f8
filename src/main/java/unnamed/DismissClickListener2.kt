/*
 * A click handler that logs a pop_click event and then dismisses the ScanFinishDialog.
 */
package unnamed

import android.view.View

class DismissClickListener2(val owner:ScanFinishDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        // The event is logged before dismiss runs.
        EventTracker2.trackEvent("pop_click",
                "pop_title",
                "照片扫描完成",
                "ck_module",
                "我知道了")
        owner.dismiss();
    }
}
