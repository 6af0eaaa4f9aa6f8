/*
 * When a track finishes in the audio dialog, this returns the dialog to its idle look: the play
 * icon is shown, the player is released, the state is reset, the seek bar is disabled at zero and
 * the elapsed-time clock is reset to now and stopped.
 */
package unnamed

import android.media.MediaPlayer
import android.os.SystemClock
import android.widget.Chronometer
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.zp.z_file.R
import com.zp.z_file.ui.dialog.ZFileAudioPlayDialog

/** 音频播放 Dialog 播放完成监听：释放播放器并重置进度与计时 */
class AudioPlaybackCompletionListener(val dialog: ZFileAudioPlayDialog) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        (dialog.`_$_findCachedViewById`(R.id.dialog_zfile_audio_play) as ImageView).setImageResource(R.drawable.zfile_play)
        dialog.mediaPlayer?.release()
        // Nulling the reference after release keeps later code from touching a released player, so
        // the next play has to create a new one.
        dialog.mediaPlayer = null
        dialog.playState = dialog.defaultState
        (dialog.`_$_findCachedViewById`(R.id.dialog_zfile_audio_bar) as AppCompatSeekBar).isEnabled = false
        (dialog.`_$_findCachedViewById`(R.id.dialog_zfile_audio_bar) as AppCompatSeekBar).progress = 0
        (dialog.`_$_findCachedViewById`(R.id.dialog_zfile_audio_nowTime) as Chronometer).base = SystemClock.elapsedRealtime()
        (dialog.`_$_findCachedViewById`(R.id.dialog_zfile_audio_nowTime) as Chronometer).start()
        (dialog.`_$_findCachedViewById`(R.id.dialog_zfile_audio_nowTime) as Chronometer).stop()
    }
}
