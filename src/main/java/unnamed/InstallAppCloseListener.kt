/*
 * Closes the install app activity when the attached view is clicked.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.appmanager.activity.InstallAppActivity

internal class InstallAppCloseListener(private val activity: InstallAppActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
