/*
 * When playback is prepared, sets both channel volumes to full on ZFileVideoPlayer and its player,
 * then forwards the prepared MediaPlayer to preparedListener if set.
 */
package unnamed

import android.media.MediaPlayer
import com.zp.z_file.ui.ZFileVideoPlayer

class VideoPreparedListener(
    private val player: ZFileVideoPlayer
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        val showLog = getFileConfig().showLog
        player.leftVolume = 1f
        player.rightVolume = 1f
        player.mediaPlayer?.setVolume(player.leftVolume, player.rightVolume)
        player.preparedListener?.invoke(mediaPlayer)
    }
}
