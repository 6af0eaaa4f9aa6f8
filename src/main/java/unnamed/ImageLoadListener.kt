/*
 * PicLoader whose loadImage ignores url and always shows the round launcher icon, and whose
 * openPicture ignores url and only shows a short toast.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.noah.filemanager.R

class ImageLoadListener : PicLoader() {
    override fun loadImage(url: String, imgView: ImageView) {
        imgView.setImageResource(R.mipmap.ic_launcher_round)
    }

    override fun openPicture(url: String, view: View) {
        Toast.makeText(view.context, vg.oo0o000O(""), Toast.LENGTH_SHORT).show()
    }
}
