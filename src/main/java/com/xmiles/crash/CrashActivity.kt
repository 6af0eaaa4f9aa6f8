/*
 * Builds its screen in code: a vertical layout with a send button on top and the report text
 * below, and the button's listener gets the same report and this activity.
 */
package com.xmiles.crash

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import unnamed.CrashReportClickListener

/** Shows the report of the last crash (extra "crashInfo") with a button that sends it. */
class CrashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty report, so the button and the text still work.
        val crashInfo = intent.getStringExtra("crashInfo") ?: ""
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val sendButton = Button(this).apply {
            text = "Send report"
            setOnClickListener(CrashReportClickListener(crashInfo, this@CrashActivity))
        }
        root.addView(sendButton)
        // The scroll view lets a long report scroll under the fixed button.
        root.addView(ScrollView(this).apply { addView(TextView(this@CrashActivity).apply { text = crashInfo }) })
        setContentView(root)
    }
}
