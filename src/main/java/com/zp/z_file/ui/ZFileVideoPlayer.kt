package com.zp.z_file.ui

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import unnamed.BufferingLogListener
import unnamed.VideoCompletionListener
import unnamed.VideoPreparedListener
import unnamed.VideoSizeAdjuster
import unnamed.ZFileErrorListener

/**
 * 视频播放控件。o0OO00O0 / oO00oOo0：视频宽高；oo00ooOo：缩放方式（65537 铺满，65538 居中完整显示）；
 * oO0OO：是否循环；oo0o000O()：播放；oOoOOo0：播放完成回调
 */
class ZFileVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), TextureView.SurfaceTextureListener {

    var videoPath: String? = null
    var mediaPlayer: MediaPlayer? = null
    var leftVolume = 1f
    var rightVolume = 1f
    var preparedListener: ((MediaPlayer) -> Unit)? = null
    var oOoOOo0: ((MediaPlayer?) -> Unit)? = null
    var oO0OO = false
    var o0OO00O0 = 0
    var oO00oOo0 = 0
    var oo00ooOo = 65538

    init {
        surfaceTextureListener = this
    }

    /** 播放 */
    fun oo0o000O() {
        val player = mediaPlayer ?: return
        if (!player.isPlaying) player.start()
    }

    fun pause() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    fun isPlaying() = mediaPlayer?.isPlaying == true

    /** 居中完整显示 */
    fun oo0OOo() {
        if (o0OO00O0 == 0 || oO00oOo0 == 0) return
        val scale = minOf(width.toFloat() / o0OO00O0, height.toFloat() / oO00oOo0)
        val matrix = Matrix()
        matrix.setScale(o0OO00O0 * scale / width, oO00oOo0 * scale / height, width / 2f, height / 2f)
        setTransform(matrix)
        postInvalidate()
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, w: Int, h: Int) {
        val path = videoPath ?: return
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(path)
            player.setSurface(Surface(texture))
            player.setOnPreparedListener(VideoPreparedListener(this))
            player.setOnCompletionListener(VideoCompletionListener(this))
            player.setOnVideoSizeChangedListener(VideoSizeAdjuster(this))
            player.setOnErrorListener(ZFileErrorListener.INSTANCE)
            player.setOnBufferingUpdateListener(BufferingLogListener)
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, w: Int, h: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        mediaPlayer?.release()
        mediaPlayer = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}

    companion object {
        @JvmField
        val oo000ooo = 65538
    }
}
