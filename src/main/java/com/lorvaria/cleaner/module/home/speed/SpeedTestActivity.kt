package com.lorvaria.cleaner.module.home.speed

import com.alibaba.android.arouter.facade.annotation.Route
import android.net.TrafficStats
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.R

/**
 * 网络测速：每秒取一次设备收到的字节数，显示下载速度，仪表盘按 [FULL_SCALE] 的比例转动；
 * 停止或返回时先问一次。工具箱以 title、showTitle、showScreenAd 打开本页。
 */
@Route(path = "/boost/SpeedTestActivity")
class SpeedTestActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var gauge: SpeedTestView
    private lateinit var speedText: TextView
    private var lastRx = 0L
    private var samples = 0
    var running = false
        private set

    private val sample = object : Runnable {
        override fun run() {
            val rx = TrafficStats.getTotalRxBytes()
            val speed = (rx - lastRx).coerceAtLeast(0)
            lastRx = rx
            speedText.text = Formatter.formatFileSize(this@SpeedTestActivity, speed) + "/s"
            gauge.animateTo((speed * 100f / FULL_SCALE).coerceAtMost(100f))
            if (++samples < SAMPLES) handler.postDelayed(this, 1000) else running = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speed_test)
        val title = findViewById<TextView>(R.id.speed_title)
        title.text = intent.getStringExtra("title")
        title.visibility = if (intent.getBooleanExtra("showTitle", true)) View.VISIBLE else View.GONE
        gauge = findViewById(R.id.speed_gauge)
        speedText = findViewById(R.id.speed_value)
        findViewById<View>(R.id.speed_stop).setOnClickListener { askStop() }
        lastRx = TrafficStats.getTotalRxBytes()
        running = true
        handler.postDelayed(sample, 1000)
    }

    override fun onBackPressed() {
        if (running) askStop() else super.onBackPressed()
    }

    private fun askStop() {
        SpeedStopHintDialog(this) {
            running = false
            handler.removeCallbacks(sample)
            gauge.stop()
            finish()
        }.show()
    }

    override fun onDestroy() {
        handler.removeCallbacks(sample)
        super.onDestroy()
    }

    companion object {
        /** 仪表盘满格：10 MB/s */
        const val FULL_SCALE = 10L * 1024 * 1024
        const val SAMPLES = 10
    }
}
