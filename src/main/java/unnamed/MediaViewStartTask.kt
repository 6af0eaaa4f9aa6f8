/*
 * Runnable that starts playback on the MediaView's player, if one exists, and hides the cover view
 * when hideCoverOnStart is set.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.view.MediaView

class MediaViewStartTask(private val mediaView: MediaView) : Runnable {
    override fun run() {
        with(receiver = mediaView) {
            try {
                with(this.mediaPlayer) {
                    this?.videoWidth
                    this?.videoHeight
                }
                this.mediaPlayer?.start()
                // The cover is hidden only after start returns without throwing.
                if (this.hideCoverOnStart) {
                    this.coverView?.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Failures while starting playback are ignored
            }
        }
    }
}
