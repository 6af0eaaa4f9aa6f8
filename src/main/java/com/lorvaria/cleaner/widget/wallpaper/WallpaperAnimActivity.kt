/*
 * Shows an animation screen for 2.5 seconds, then navigates to another route through ARouter and
 * finishes itself. When the launching intent carries a nonzero float extra, the background view's
 * vertical bias in the root ConstraintLayout becomes that value divided by the app screen height,
 * so the view sits at roughly the same height as the touch.
 */
package com.lorvaria.cleaner.widget.wallpaper

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.cleaner.R
import kotlinx.android.synthetic.main.activity_wallpaper_anim.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.StringDecoder

class WallpaperAnimActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper_anim)
        // A missing extra reads as 0f, which skips the repositioning below.
        val clickYPosition = intent.getFloatExtra(StringDecoder.decode(""), 0f)
        if (clickYPosition != 0f) {
            val set = ConstraintSet()
            set.clone(rootView)
            // Example: a y of 1200 on a 2400-pixel-high screen gives a bias of 0.5, centring the
            // view vertically.
            set.setVerticalBias(R.id.view_bg, clickYPosition / ScreenUtils.getAppScreenHeight())
            set.applyTo(rootView)
        }

        // Because the coroutine is tied to lifecycleScope, destroying the activity during the
        // delay cancels it, so neither navigation nor finish runs.
        lifecycleScope.launch {
            delay(2500)
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withBoolean(StringDecoder.decode(""), true)
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 11)
                .navigation()
            // Finishing after navigating keeps this screen out of the back stack.
            finish()
        }
    }

}
