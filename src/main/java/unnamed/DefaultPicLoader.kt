/*
 * Implements PicLoader by handing image loading to the image load listener held by
 * FileManagerHelper, and opens a full picture screen with a shared-element transition from the
 * tapped view.
 */
package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.zp.z_file.R
import com.zp.z_file.ui.ZFilePicActivity

class DefaultPicLoader : PicLoader() {

    override fun loadImage(filePath: String, pic: ImageView) {
        FileManagerHelper.Holder.instance
            .getImageLoadListener()
            .loadImage(pic, filePath.toFile())
    }

    override fun openPicture(filePath: String, view: View) {
        val intent = Intent(view.context, ZFilePicActivity::class.java)
        intent.putExtra("picFilePath", filePath)
        // The view's context must be an Activity, or the cast below throws ClassCastException; the
        // view and the zfile_sharedElement_pic string together form the shared element.
        view.context.startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(
                view.context as Activity,
                view,
                view.context.getString(R.string.zfile_sharedElement_pic)
            ).toBundle()
        )
    }
}
