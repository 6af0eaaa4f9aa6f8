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
import unnamed.AudioPlaybackCompletionListener
import java.io.File

/** 音频播放：播放 / 暂停、进度、已播与总时长 */
class ZFileAudioPlayDialog : ZFileManageDialog(), Runnable {

    var mediaPlayer: MediaPlayer? = null
    val defaultState = 0
    val playingState = 1
    val pauseState = 2
    var playState = defaultState
    private val handler = Handler(Looper.getMainLooper())

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.zfile_dialog_audio_play, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val path = arguments?.getString("filePath") ?: ""
        view.findViewById<TextView>(R.id.dialog_zfile_audio_name).text = File(path).name
        val bar = view.findViewById<AppCompatSeekBar>(R.id.dialog_zfile_audio_bar)
        val play = view.findViewById<ImageView>(R.id.dialog_zfile_audio_play)
        val nowTime = view.findViewById<Chronometer>(R.id.dialog_zfile_audio_nowTime)
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                    nowTime.base = SystemClock.elapsedRealtime() - progress
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        play.setOnClickListener {
            when (playState) {
                playingState -> {
                    mediaPlayer?.pause()
                    playState = pauseState
                    nowTime.stop()
                    play.setImageResource(R.drawable.zfile_play)
                }
                pauseState -> {
                    mediaPlayer?.start()
                    playState = playingState
                    nowTime.base = SystemClock.elapsedRealtime() - bar.progress
                    nowTime.start()
                    play.setImageResource(R.drawable.zfile_pause)
                    handler.post(this)
                }
                else -> prepare(path)
            }
        }
        prepare(path)
    }

    private fun prepare(path: String) {
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(path)
            player.setOnPreparedListener { p ->
                val bar = `_$_findCachedViewById`(R.id.dialog_zfile_audio_bar) as AppCompatSeekBar
                bar.isEnabled = true
                bar.max = p.duration
                (`_$_findCachedViewById`(R.id.dialog_zfile_audio_countTime) as TextView).text = formatTime(p.duration / 1000)
                val nowTime = `_$_findCachedViewById`(R.id.dialog_zfile_audio_nowTime) as Chronometer
                nowTime.base = SystemClock.elapsedRealtime()
                nowTime.start()
                p.start()
                playState = playingState
                (`_$_findCachedViewById`(R.id.dialog_zfile_audio_play) as ImageView).setImageResource(R.drawable.zfile_pause)
                handler.post(this)
            }
            player.setOnCompletionListener(AudioPlaybackCompletionListener(this))
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 每 0.1 秒刷新进度条 */
    override fun run() {
        val player = mediaPlayer ?: return
        if (playState == playingState && view != null) {
            (`_$_findCachedViewById`(R.id.dialog_zfile_audio_bar) as AppCompatSeekBar).progress = player.currentPosition
            handler.postDelayed(this, 100)
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(this)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    private fun formatTime(seconds: Int) = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
