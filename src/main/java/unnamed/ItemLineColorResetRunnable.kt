/*
 * Runnable that, each time it runs, sets the progress view's item_line2 background to white.
 */
package unnamed

import android.graphics.Color
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.view.BottomProgressView

class ItemLineColorResetRunnable(val progressView: BottomProgressView) : Runnable {
    override fun run() {
        progressView.findCachedViewById(R.id.item_line2).setBackgroundColor(
                Color.parseColor("#ffffff"))
    }
}
