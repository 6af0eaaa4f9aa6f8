package com.lorvaria.cleaner.module.home.speed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lorvaria.cleaner.R
import unnamed.SpeedStopDialogClickListener
import unnamed.SpeedStopDialogCloser
import unnamed.SpeedStopHintClickListener

/** 停止测速的确认框：继续测速或关闭只关掉对话框，确认停止则执行 onStop */
class SpeedStopHintDialog(context: Context, val onStop: () -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_speed_stop_hint)
        findViewById<android.view.View>(R.id.speed_stop_close).setOnClickListener(SpeedStopDialogClickListener(this))
        findViewById<android.view.View>(R.id.speed_stop_continue).setOnClickListener(SpeedStopDialogCloser(this))
        findViewById<android.view.View>(R.id.speed_stop_confirm).setOnClickListener(SpeedStopHintClickListener(this))
    }

    fun dismissNoAnimation() {
        window?.setWindowAnimations(0)
        dismiss()
    }
}
