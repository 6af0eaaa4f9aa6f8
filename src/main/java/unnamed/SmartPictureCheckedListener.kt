/*
 * Reacts to the keep-best switch on the smart picture list. It logs a tracking event for the
 * picture type and switch state, sets the adapter's keep-best flag and redraws, and updates the
 * delete button. Turning the switch on copies the view model's keep-best count and size into the
 * selection and enables the button, with both values in its label. Turning it off resets the
 * label, disables the button and calls unKeepBest.
 */
package unnamed

import android.widget.CompoundButton
import com.blankj.utilcode.util.ConvertUtils
import com.noah.filemanager.activity.SmartPictureListActivity
import com.noah.filemanager.databinding.ActivitySmartPictureListBinding

class SmartPictureCheckedListener(@JvmField val activity: SmartPictureListActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        // Any type other than TYPE_MAIN is tracked as TYPE_OTHER, so the type and the new switch
        // state together pick one of four event calls.
        if (activity.pictureType == SmartPictureListActivity.TYPE_MAIN) {
            if (isChecked) {

                EventTracker2.trackEvent(
                    TextDecoder.decode(
                        ""
                    ), TextDecoder.decode(""), SmartPictureListActivity.TYPE_MAIN, TextDecoder.decode(
                        ""
                    ), TextDecoder.decode("")
                )
            } else {

                EventTracker2.trackEvent(
                    TextDecoder.decode(""), TextDecoder.decode(
                        ""
                    ), SmartPictureListActivity.TYPE_MAIN, TextDecoder.decode(""), TextDecoder.decode("")
                )
            }
        } else {
            if (isChecked) {

                EventTracker2.trackEvent(
                    TextDecoder.decode(
                        ""
                    ), TextDecoder.decode(""), SmartPictureListActivity.TYPE_OTHER, TextDecoder.decode(
                        ""
                    ), TextDecoder.decode("")
                )
            } else {

                EventTracker2.trackEvent(
                    TextDecoder.decode(""), TextDecoder.decode(
                        ""
                    ), SmartPictureListActivity.TYPE_OTHER, TextDecoder.decode(""), TextDecoder.decode("")
                )
            }
        }
        // The flag is set before notifyDataSetChanged so that rebound rows see the new value.
        activity.getPictureAdapter().isKeepBest = isChecked
        activity.getPictureAdapter().notifyDataSetChanged()
        if (isChecked) {
            // Replaces the selection totals with the keep-best totals. The label then formats the
            // size with byte2FitMemorySize to one decimal place.
            activity.getPictureViewModel().selectedCount = activity.getPictureViewModel().keepBestCount
            activity.getPictureViewModel().selectedSize = activity.getPictureViewModel().keepBestSize
            (activity.binding as ActivitySmartPictureListBinding).deleteButton.text =
                "${TextDecoder.decode("")}${activity.getPictureViewModel().selectedCount}${
                    TextDecoder.decode(
                        ""
                    )
                }${ConvertUtils.byte2FitMemorySize(activity.getPictureViewModel().selectedSize, 1)})"
            (activity.binding as ActivitySmartPictureListBinding).deleteButton.isEnabled = true
        } else {
            (activity.binding as ActivitySmartPictureListBinding).deleteButton.text =
                TextDecoder.decode("")
            (activity.binding as ActivitySmartPictureListBinding).deleteButton.isEnabled = false
            // unKeepBest runs last, after the button has already been disabled and relabelled.
            activity.getPictureViewModel().unKeepBest()
        }
    }
}
