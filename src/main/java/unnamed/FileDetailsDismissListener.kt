/*
 * Click handler whose only action is closing the given file details dialog.
 */
package unnamed

import android.view.View

class FileDetailsDismissListener(val dialog: FileDetailsDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
