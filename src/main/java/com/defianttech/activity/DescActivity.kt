/*
 * Inflates the intro layout and hands its two clickable views to listener objects built with this
 * activity, so what the back arrow and the start button do is decided in FinishOnClickListener2
 * and RecoverClickListener.
 */
package com.defianttech.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.defianttech.diskdiggerpro.R
import unnamed.FinishOnClickListener2
import unnamed.RecoverClickListener

/** Intro of photo recovery: "start" opens the recovery list, back closes the page. */
class DescActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_desc_layout)
        findViewById<View>(R.id.iv_back).setOnClickListener(FinishOnClickListener2(this))
        findViewById<View>(R.id.tv_start).setOnClickListener(RecoverClickListener(this))
    }
}
