/*
 * Reacts to video size changes by saving the new size on the player. Depending on its sizeType, it
 * then applies a scaling matrix, calls fitCenter, or throws ZFileException.
 */
package unnamed

import android.graphics.Matrix
import android.media.MediaPlayer
import com.zp.z_file.content.ZFileException
import com.zp.z_file.ui.ZFileVideoPlayer

class VideoSizeAdjuster(private val player: ZFileVideoPlayer) :
    MediaPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        player.videoWidth = width
        player.videoHeight = height
        when (player.sizeType) {
            // scale by the larger of both ratios so the video covers the view
            65537 -> {
                val scaleX = player.width.toFloat() / player.videoWidth
                val scaleY = player.height.toFloat() / player.videoHeight
                // Points go through preScale first, which restores the video's own size, then
                // preTranslate, which centres it, then postScale, which enlarges it about the view
                // centre. For example, with a 1080x1920 view and a 1920x1080 video, max is
                // 1920/1080, about 1.78, so the centred 1920x1080 image grows to about 3413x1920
                // and fills the height.
                val matrix = Matrix()
                val max = if (scaleX < scaleY) scaleY else scaleX
                matrix.preTranslate(((player.width - player.videoWidth) / 2).toFloat(),
                        ((player.height - player.videoHeight) / 2).toFloat())
                matrix.preScale(player.videoWidth.toFloat() / player.width,
                        player.videoHeight.toFloat() / player.height)
                matrix.postScale(max, max,
                        (player.width / 2).toFloat(), (player.height / 2).toFloat())
                player.setTransform(matrix)
                player.postInvalidate()
            }
            65538 -> player.fitCenter()
            else -> throw ZFileException("sizeType error")
        }
    }
}
