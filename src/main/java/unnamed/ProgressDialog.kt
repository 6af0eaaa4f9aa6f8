/*
 * Non-cancelable dialog built from the progress layout, keeping its progress bar so
 * ProgressUpdateTask can set the percentage.
 */
package unnamed

import android.content.Context
import android.widget.ProgressBar
import com.defianttech.diskdiggerpro.R

class ProgressDialog(context: Context?) : BaseDialog2(context) {
    var progressBar: ProgressBar? = null

    init {
        setContentView(R.layout.dialog_progress)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        setCancelable(false)
    }

}
