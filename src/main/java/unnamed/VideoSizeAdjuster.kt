package unnamed

import android.graphics.Matrix
import android.media.MediaPlayer
import com.zp.z_file.content.ZFileException
import com.zp.z_file.ui.ZFileVideoPlayer

class VideoSizeAdjuster(private val player: ZFileVideoPlayer) :
    MediaPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        player.o0OO00O0 = width
        player.oO00oOo0 = height
        when (player.oo00ooOo) {
            // scale by the larger of both ratios so the video covers the view
            65537 -> {
                val scaleX = player.width.toFloat() / player.o0OO00O0
                val scaleY = player.height.toFloat() / player.oO00oOo0
                val matrix = Matrix()
                val max = if (scaleX < scaleY) scaleY else scaleX
                matrix.preTranslate(((player.width - player.o0OO00O0) / 2).toFloat(),
                        ((player.height - player.oO00oOo0) / 2).toFloat())
                matrix.preScale(player.o0OO00O0.toFloat() / player.width,
                        player.oO00oOo0.toFloat() / player.height)
                matrix.postScale(max, max,
                        (player.width / 2).toFloat(), (player.height / 2).toFloat())
                player.setTransform(matrix)
                player.postInvalidate()
            }
            65538 -> player.oo0OOo()
            else -> throw ZFileException("sizeType error")
        }
    }
}
