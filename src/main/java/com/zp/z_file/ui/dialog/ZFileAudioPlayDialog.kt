/*
 * Dialog that plays the audio file named by the filePath argument, with a seek bar and a
 * chronometer. playAudio creates a MediaPlayer and prepares it asynchronously, and
 * AudioPreparedListener takes over once it is ready. startPlay sets the playing state and posts
 * this Runnable, which copies the playback position onto the seek bar. onDestroyView stops the
 * polling and releases the player.
 */
package com.zp.z_file.ui.dialog

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.zp.z_file.R
import com.zp.z_file.common.ZFileManageDialog
import unnamed.AudioPlayClickListener
import unnamed.AudioPlaybackCompletionListener
import unnamed.AudioPreparedListener
import java.io.File

/** 音频播放：播放 / 暂停、进度、已播与总时长 */
class ZFileAudioPlayDialog : ZFileManageDialog(), Runnable {

    var mediaPlayer: MediaPlayer? = null
    val playingState = 0
    val pauseState = 1
    val defaultState = 2
    /**
     * Holds one of playingState, pauseState or defaultState. run keeps polling only while it
     * equals playingState.
     */
    var playState = defaultState
    /** 开始计时的时间与计时器的 base */
    var beginTime = 0L
    var chronometerBase = 0L
    /** 刷新进度条 */
    val progressHandler: Handler? = Handler(Looper.getMainLooper())
    private var path = ""

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.zfile_dialog_audio_play, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        path = arguments?.getString("filePath") ?: ""
        view.findViewById<TextView>(R.id.dialog_zfile_audio_name).text = File(path).name
        val bar = view.findViewById<AppCompatSeekBar>(R.id.dialog_zfile_audio_bar)
        val nowTime = view.findViewById<Chronometer>(R.id.dialog_zfile_audio_nowTime)
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                    // Progress uses the same milliseconds as currentPosition. Moving the
                    // chronometer base back by progress makes it show the new position; for
                    // example, progress 30000 displays 00:30.
                    nowTime.base = SystemClock.elapsedRealtime() - progress
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        view.findViewById<ImageView>(R.id.dialog_zfile_audio_play).setOnClickListener(AudioPlayClickListener(this))
        playAudio()
    }

    /** 从头播放：准备播放器，准备好后由 AudioPreparedListener 开始播放 */
    fun playAudio() {
        try {
            (`_$_findCachedViewById`(R.id.dialog_zfile_audio_bar) as AppCompatSeekBar).isEnabled = true
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(path)
            player.setOnPreparedListener(AudioPreparedListener(this))
            player.setOnCompletionListener(AudioPlaybackCompletionListener(this))
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 开始（或继续）播放 */
    fun startPlay() {
        val player = mediaPlayer ?: return
        player.start()
        playState = playingState
        (`_$_findCachedViewById`(R.id.dialog_zfile_audio_play) as ImageView).setImageResource(R.drawable.zfile_pause)
        // Removing pending callbacks first stops a repeated startPlay from running two polling
        // loops.
        progressHandler?.removeCallbacks(this)
        progressHandler?.post(this)
    }

    /** 每 0.1 秒刷新进度条 */
    override fun run() {
        val player = mediaPlayer ?: return
        // The loop ends by not reposting once playback leaves the playing state or the view is
        // gone. startPlay restarts it.
        if (playState == playingState && view != null) {
            (`_$_findCachedViewById`(R.id.dialog_zfile_audio_bar) as AppCompatSeekBar).progress = player.currentPosition
            progressHandler?.postDelayed(this, 100)
        }
    }

    override fun onDestroyView() {
        // Callbacks are removed before release, so a queued run cannot reach the released player.
        progressHandler?.removeCallbacks(this)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }
}
