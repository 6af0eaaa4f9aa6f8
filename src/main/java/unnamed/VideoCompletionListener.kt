/*
 * On playback completion, restarts ZFileVideoPlayer when isLoop is set. It then always hands the
 * MediaPlayer to the player's optional completionListener.
 */
package unnamed

import android.media.MediaPlayer
import com.zp.z_file.ui.ZFileVideoPlayer

class VideoCompletionListener constructor(
    val player: ZFileVideoPlayer
) :MediaPlayer.OnCompletionListener{


    override fun onCompletion(mp: MediaPlayer?) {
        //播放完成
        getFileConfig().showLog
        //循环播放
        if (player.isLoop) {
            player.play()
        }
        player.completionListener?.let { it(mp) }
    }
}
