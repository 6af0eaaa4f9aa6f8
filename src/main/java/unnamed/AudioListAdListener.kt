/*
 * Ad callback that drives the ad container in AudioListActivity's layout. When the ad loads, the
 * listener empties the container, makes it visible and asks the activity's AdWorker to show the
 * ad. When the ad shows, the container fades in, and when the ad closes, the container is hidden.
 * The failure and click callbacks do nothing.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout

import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.databinding.ActivityAudioListBinding
import com.xm.ark.adcore.core.AdWorker

class AudioListAdListener(private val activity: AudioListActivity) : AdCallbackBase() {
    override fun onAdFailed(msg: String) {
    }

    override fun onAdLoaded() {
        AudioListActivity.listIndex
        val adContainer: FrameLayout? = (activity.binding as ActivityAudioListBinding).adContainer
        // Clears any views left from an earlier ad before the new one is shown.
        adContainer?.removeAllViews()
        (activity.binding as ActivityAudioListBinding).adContainer.visibility =
            View.VISIBLE

        val adWorker: AdWorker? = activity.adWorker
        // With no worker nothing is shown, but the container has already been made visible.
        adWorker?.show(activity)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        AudioListActivity.listIndex
        val adContainer: FrameLayout? = (activity.binding as ActivityAudioListBinding).adContainer
        adContainer?.fadeIn()
    }

    override fun onAdShowFailed() {
    }

    /**
     * GONE rather than INVISIBLE, so the closed container takes no layout space.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        AudioListActivity.listIndex
        (activity.binding as ActivityAudioListBinding).adContainer.visibility =
            View.GONE
    }

    override fun onAdClicked() {
    }
}
