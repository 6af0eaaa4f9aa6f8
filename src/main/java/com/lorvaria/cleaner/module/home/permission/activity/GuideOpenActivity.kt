package com.lorvaria.cleaner.module.home.permission.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.R
import unnamed.GuideOpenFinishTask

/**
 * 透明引导页：盖在系统设置页上，提示用户如何开启权限（flag 为权限说明），点击后关闭。
 */
class GuideOpenActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, desc: String) {
            val intent = Intent(context, GuideOpenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("flag", desc)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_open)
        findViewById<TextView>(R.id.tv_guide_open_desc).text =
            getString(R.string.guide_open_desc, intent.getStringExtra("flag") ?: "")
        findViewById<android.view.View>(R.id.guide_open_root).setOnClickListener {
            GuideOpenFinishTask(this).run()
        }
    }
}
