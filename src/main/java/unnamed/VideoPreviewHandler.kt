/*
 * Shows media thumbnails through the file manager's configured image-load listener and opens a
 * file in the video player screen. Opening uses a shared-element transition from the tapped view.
 */
package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.zp.z_file.R
import com.zp.z_file.ui.ZFileVideoPlayActivity
import java.util.Objects

open class VideoPreviewHandler : PicLoader() {
    override fun loadImage(filePath: String, pic: ImageView) {
        // Converts the path to a File and hands loading to whatever listener the file manager
        // instance holds.
        FileManagerHelper.Holder.instance.getImageLoadListener()
                .loadImage(pic, filePath.toFile())
    }

    override fun openPicture(filePath: String, view: View) {
        // Fails early when no file-open listener is configured.
        Objects.requireNonNull(FileManagerHelper.Holder.instance.fileOpListener)
        val context = view.context
        val intent = Intent(view.context, ZFileVideoPlayActivity::class.java)
        intent.putExtra("videoFilePath", filePath)
        // Throws if the view's context is not an Activity, since the transition options need one.
        val activity = view.context as Activity
        // The tapped view becomes the shared element under the transition name taken from the
        // string resource.
        context.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(activity, view,
                        view.context.getString(R.string.zfile_sharedElement_video)).toBundle())
    }
}
