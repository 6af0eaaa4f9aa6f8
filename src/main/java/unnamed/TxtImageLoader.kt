/*
 * Thumbnail loader that shows the fixed text-file icon for any path and otherwise keeps
 * TextFileOpener's picture-opening behavior.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.noah.filemanager.R

class TxtImageLoader : TextFileOpener() {
    override fun loadImage(path: String, imageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_file_txt)
    }

    override fun openPicture(path: String, imageView: View) {
        super.openPicture(path, imageView)
    }
}
