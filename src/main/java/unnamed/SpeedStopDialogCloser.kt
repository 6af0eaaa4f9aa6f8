/*
 * Dismisses the speed stop hint dialog when its attached view is clicked.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.speed.SpeedStopHintDialog

class SpeedStopDialogCloser(val dialog: SpeedStopHintDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
