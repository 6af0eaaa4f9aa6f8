/*
 * Toggles audio playback in ZFileAudioPlayDialog on each click, based on its playState. From
 * pauseState it resumes and restarts the time Chronometer from the seek bar position. At state 0
 * it pauses only if the player is playing, and any other state starts playback through playAudio.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.zp.z_file.R
import com.zp.z_file.ui.dialog.ZFileAudioPlayDialog

class AudioPlayClickListener(private val dialog: ZFileAudioPlayDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (dialog.playState) {
            dialog.pauseState -> {
                dialog.startPlay()
                dialog.beginTime=SystemClock.elapsedRealtime()
                // Chronometer shows elapsedRealtime minus base, so subtracting the seek bar
                // progress resumes the display there: now 100000 and progress 15000 give base
                // 85000, shown as 00:15 if progress is in milliseconds.
                dialog.chronometerBase=dialog.beginTime - dialog.requireView().findViewById<AppCompatSeekBar>(R.id.dialog_zfile_audio_bar).progress
                dialog.requireView().findViewById<Chronometer>(R.id.dialog_zfile_audio_nowTime).base =dialog.chronometerBase
                dialog.requireView().findViewById<Chronometer>(R.id.dialog_zfile_audio_nowTime).start()
            }
            0 -> {
                // When playState is 0 but nothing is playing, the click does nothing.
                if (dialog.mediaPlayer?.isPlaying == true) {
                    dialog.mediaPlayer?.pause()
                    dialog.playState = dialog.pauseState
                    dialog.requireView().findViewById<Chronometer>(R.id.dialog_zfile_audio_nowTime).stop()

                   SystemClock.elapsedRealtime()
                    dialog.requireView().findViewById<ImageView>(R.id.dialog_zfile_audio_play).setImageResource(R.drawable.zfile_play)

                }
            }
            else -> {
                dialog.playAudio()
            }
        }
    }

}
