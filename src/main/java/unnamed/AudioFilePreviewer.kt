/*
 * Shows a fixed audio icon in place of a thumbnail for any audio path. Opening the path shows an
 * audio-play dialog fragment, which gets the path as its "filePath" argument.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zp.z_file.R
import com.zp.z_file.ui.dialog.ZFileAudioPlayDialog
import java.util.Objects

open class AudioFilePreviewer : PicLoader() {
    override fun loadImage(audioPath: String, view: ImageView) {
        val audioRes = getFileConfiguration().resources.audioRes
        view.setImageResource(R.drawable.ic_zfile_audio)
    }

    override fun openPicture(audioPath: String, view: View) {
        Objects.requireNonNull(FileManagerHelper.Holder.instance.adapterFactory)
        // Only an AppCompatActivity context can host the dialog, so any other context makes the
        // open do nothing.
        val mActivity = if (view.context is AppCompatActivity) view.context as AppCompatActivity else null
        if (mActivity != null) {
            // Clears any fragment under the same tag before a new dialog is shown under that tag.
            removeFragmentByTag(mActivity, "ZFileAudioPlayDialog")
            val dialogFragment = ZFileAudioPlayDialog()
            val bundle = Bundle()
            bundle.putString("filePath", audioPath)
            dialogFragment.arguments = bundle
            dialogFragment.show(mActivity.supportFragmentManager, "ZFileAudioPlayDialog")
        }
    }

}
