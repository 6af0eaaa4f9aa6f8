/*
 * Click listener that closes the audio list activity.
 */
package unnamed

import android.view.View

import com.noah.filemanager.activity.AudioListActivity

class AudioListBackListener(private val activity: AudioListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
