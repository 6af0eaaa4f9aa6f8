/*
 * Shows each emitted value as a short toast, then resets the action button's text and enables the
 * button again.
 */
package unnamed

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.noah.filemanager.activity.SmartPictureListActivity
import com.noah.filemanager.databinding.ActivitySmartPictureListBinding

class SmartPictureToastObserver(private val activity: SmartPictureListActivity) :
    Observer<Any> {

    override fun onChanged(o: Any?) {
        // The value must be a String or null; any other type throws ClassCastException.
        ToastUtils.showShort(o as String?)
        (activity.binding as ActivitySmartPictureListBinding).actionButton.setText(StringCodec.decode(""));
        (activity.binding as ActivitySmartPictureListBinding).actionButton.isEnabled = true;
    }
}
