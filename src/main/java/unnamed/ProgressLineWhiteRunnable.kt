package unnamed

import android.graphics.Color
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.view.BottomProgressView

/**
 * Runnable for setting progress line background to white.
 * 设置进度条背景为白色的Runnable
 */
class ProgressLineWhiteRunnable(
    val view: BottomProgressView
) : Runnable {
    
    override fun run() {
        view.findCachedViewById(R.id.item_line1)!!.setBackgroundColor(Color.parseColor("#ffffff"))
    }
}
