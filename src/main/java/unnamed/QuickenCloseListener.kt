/*
 * Closes the quicken activity on any click by finishing it, without checking which view was
 * clicked.
 */
package unnamed

import android.view.View

import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity

class QuickenCloseListener(val activity: NewQuickenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
