/*
 * TextureView that plays one video file. A MediaPlayer is created when the surface becomes
 * available and released when the surface is destroyed. play and pause act only on an existing
 * player, so calls made before the surface exists do nothing. Listener objects attached in
 * onSurfaceTextureAvailable handle preparation, completion, size changes, errors and buffering.
 */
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
 * 视频播放控件。videoWidth / videoHeight：视频宽高；sizeType：缩放方式（65537 铺满，65538 居中完整显示）；
 * isLoop：是否循环；play()：播放；completionListener：播放完成回调
 */
class ZFileVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), TextureView.SurfaceTextureListener {

    var videoPath: String? = null
    var mediaPlayer: MediaPlayer? = null
    var leftVolume = 1f
    var rightVolume = 1f
    var preparedListener: ((MediaPlayer) -> Unit)? = null
    var completionListener: ((MediaPlayer?) -> Unit)? = null
    var isLoop = false
    var videoWidth = 0
    var videoHeight = 0
    /**
     * Starts as 65538, the same value as CENTER_MODE.
     */
    var sizeType = 65538

    init {
        surfaceTextureListener = this
    }

    /** 播放 */
    fun play() {
        val player = mediaPlayer ?: return
        if (!player.isPlaying) player.start()
    }

    fun pause() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    fun isPlaying() = mediaPlayer?.isPlaying == true

    /** 居中完整显示 */
    fun fitCenter() {
        // A zero size, such as before the video size is known, leaves the transform unchanged.
        if (videoWidth == 0 || videoHeight == 0) return
        // The smaller ratio keeps the whole frame visible. Example: a 1000x500 view and a
        // 1920x1080 video give min(0.521, 0.463) = 0.463.
        val scale = minOf(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
        val matrix = Matrix()
        // The scale is relative to the view because a TextureView stretches content to fill it.
        // Continuing the example, x = 1920*0.463/1000 ≈ 0.89 and y = 1080*0.463/500 ≈ 1.0,
        // pivoting on the view centre.
        matrix.setScale(videoWidth * scale / width, videoHeight * scale / height, width / 2f, height / 2f)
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
        // Returning true tells the TextureView that the SurfaceTexture may be released.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}

    companion object {
        @JvmField
        val CENTER_MODE = 65538
    }
}
