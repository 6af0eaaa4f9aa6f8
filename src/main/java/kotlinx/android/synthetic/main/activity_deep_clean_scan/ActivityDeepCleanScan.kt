package kotlinx.android.synthetic.main.activity_deep_clean_scan

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.R

/** The synthetic view property of activity_deep_clean_scan that the code uses. */
val Activity.rv: RecyclerView?
    get() = findViewById(R.id.rv)
