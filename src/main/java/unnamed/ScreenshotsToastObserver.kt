/*
 * Observes a value, shows it as a short toast, and resets the screenshots screen's action button
 * label and enables it again.
 */
package unnamed

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.noah.filemanager.activity.ScreenshotsPictureListActivity
import com.noah.filemanager.databinding.ActivityScreenshotsPictureListBinding

class ScreenshotsToastObserver(private val activity: ScreenshotsPictureListActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // The value must be a String or null, or this cast throws before the button is reset.
        ToastUtils.showShort(o as String?, *arrayOf<Any>())
        val binding: ActivityScreenshotsPictureListBinding = activity.binding
        binding.actionButton.setText(StringDecoder.decode(""))
        // Re-enables the button so the user can run the action again after the toast.
        binding.actionButton.setEnabled(true)
    }
}
