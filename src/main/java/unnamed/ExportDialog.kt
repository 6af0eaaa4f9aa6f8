/*
 * Dialog showing the export layout, whose tv_i_know text view closes it when tapped.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import com.defianttech.diskdiggerpro.R

class ExportDialog(context: Context?) : BaseDialog2(context) {
    init {
        setContentView(R.layout.dialog_export_layout)
        findViewById<TextView>(R.id.tv_i_know).setOnClickListener(ExportDialogCloseListener(this))
    }
}
