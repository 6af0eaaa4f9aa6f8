/*
 * Once the media player is prepared, sets up the audio dialog's seek bar, total-time label and
 * elapsed-time chronometer from the track length, then starts playback.
 */
package unnamed

import android.media.MediaPlayer
import android.os.SystemClock
import android.widget.Chronometer
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.zp.z_file.R
import com.zp.z_file.ui.dialog.ZFileAudioPlayDialog

class AudioPreparedListener(val dialog: ZFileAudioPlayDialog) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        // 设置最大值
        (dialog.`_$_findCachedViewById`(R.id.dialog_zfile_audio_bar) as AppCompatSeekBar).max = player.duration
        // Posts the dialog itself as the Runnable after the seek bar range is set, so progress
        // updates start against the right maximum.
        dialog.progressHandler?.post(dialog)

        (dialog.`_$_findCachedViewById`(R.id.dialog_zfile_audio_countTime) as TextView).text =
            FileFormatter.format(player.duration / 1000)

        // beginTime and the chronometer base share one elapsedRealtime reading, so the shown
        // elapsed time starts at zero.
        dialog.beginTime = SystemClock.elapsedRealtime()
        (dialog.`_$_findCachedViewById`(R.id.dialog_zfile_audio_nowTime) as Chronometer).base = dialog.beginTime
        (dialog.`_$_findCachedViewById`(R.id.dialog_zfile_audio_nowTime) as Chronometer).start()
        dialog.startPlay()
    }
}
