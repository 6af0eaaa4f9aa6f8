/*
 * Runnable that sets the progress of the activity's lazily created progress dialog for item
 * currentIndex and dismisses the dialog at the last index.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity

class ProgressUpdateTask(
    val activity: DigDeeperActivity,
    val currentIndex: Int,
    val items: List<*>
) : Runnable {
    override fun run() {
        val progressDialog = activity.progressDialogLazy.value as ProgressDialog
        val current: Int? = currentIndex
        val total: Int? = items.size - 1
        if (current != null && total != null) {
            // total is the last index, so with 5 items index 4 gives 100 and dismisses, while
            // index 2 gives 2/4 = 50; a one-item list lands here at index 0, never dividing by
            // zero.
            if (current >= total) {
                progressDialog.progressBar?.progress = 100
                progressDialog.dismiss()
            } else {
                // Share of items processed so far, in percent
                val percent = current.toFloat() / total * 100
                progressDialog.progressBar?.progress = percent.toInt()
                if (percent >= 100f) {
                    progressDialog.dismiss()
                }
            }
        }
    }
}
