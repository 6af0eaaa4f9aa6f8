/*
 * Plays the video at videoFilePath in a ZFileVideoPlayer with an overlay play button. The button
 * starts playback and hides itself. It reappears when playback completes or when a tap on a
 * playing player pauses it; taps on a stopped player do nothing.
 */
package com.zp.z_file.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zp.z_file.R
import unnamed.BackClickListener2

/** 视频播放，路径来自 "videoFilePath" */
class ZFileVideoPlayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zfile_activity_video)
        val player = findViewById<ZFileVideoPlayer>(R.id.zfile_video_player)
        val playImg = findViewById<ImageView>(R.id.zfile_video_playImg)
        // A missing extra leaves videoPath null, and the player then never creates a MediaPlayer.
        player.videoPath = intent.getStringExtra("videoFilePath")
        player.completionListener = { playImg.visibility = View.VISIBLE }
        playImg.setOnClickListener {
            player.play()
            playImg.visibility = View.GONE
        }
        player.setOnClickListener {
            if (player.isPlaying()) {
                player.pause()
                playImg.visibility = View.VISIBLE
            }
        }
        findViewById<View>(R.id.zfile_video_back).setOnClickListener(BackClickListener2(this))
    }
}
