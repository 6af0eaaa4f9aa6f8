/*
 * Shows the SD card permission dialog with a close icon and a warrant button, each wired to a
 * listener that receives this dialog.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.lorvaria.cleaner.R

class SdcardPermissionDialog(
        val activity: Activity,
        val requestPermission: () ->Unit
) : Dialog(activity, R.style.SceneSdkCustomDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before the findViewById lookups, or they find no views.
        setContentView(R.layout.dialog_sdcard_permission)

        findViewById<ImageView>(R.id.ivClose).setOnClickListener(DismissClickListener4(this))
        findViewById<TextView>(R.id.tvWarrant).setOnClickListener(ConfirmClickListener2(this))

    }
}
