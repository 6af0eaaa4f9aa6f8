/*
 * Forwards straight to CleanerADStartActivity and finishes itself at once, so this launch screen
 * never stays on the back stack.
 */
package com.lorvaria.cleaner.launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity

class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, CleanerADStartActivity::class.java));
        finish()
    }

}
