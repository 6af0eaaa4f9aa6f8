/*
 * Contract for showing an image file in an ImageView and for opening it from a view.
 */
package unnamed

import android.view.View
import android.widget.ImageView

abstract class PicLoader {

    abstract fun loadImage(filePath: String, pic: ImageView)

    abstract fun openPicture(filePath: String, view: View)

}
