package kotlinx.android.synthetic.main.activity_wallpaper_anim

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvaria.cleaner.R

/** The synthetic view property of activity_wallpaper_anim that the code uses. */
val Activity.rootView: ConstraintLayout
    get() = findViewById(R.id.rootView)
