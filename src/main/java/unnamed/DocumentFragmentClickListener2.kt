/*
 * Logs a tracking event and then opens SmartPictureActivity from the fragment's host activity.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.noah.filemanager.activity.SmartPictureActivity
import com.noah.filemanager.fragment.DocumentFragment

// DocumentFragment
class DocumentFragmentClickListener2(val documentFragment: DocumentFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        val activity = documentFragment.activity
        // The activity is null once the fragment is detached; the event is still logged, but no
        // screen opens.
        if (activity != null) {
            activity.startActivity(
                Intent(
                    activity,
                    SmartPictureActivity::class.java
                )
            )
        }
    }
}
