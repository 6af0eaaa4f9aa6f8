/*
 * Dialog that inflates the scan-finish layout and gives its tv_i_know view a DismissClickListener2
 * that holds this dialog.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import com.defianttech.diskdiggerpro.R

class ScanFinishDialog(context: Context?) : BaseDialog2(context) {
    init {
        setContentView(R.layout.dialog_scan_finish)
        findViewById<TextView>(R.id.tv_i_know).setOnClickListener(DismissClickListener2(this))
    }
}
