/*
 * Updates the smart picture screen from each SmartPictureInfo. With a non-empty total size, it
 * shows the size, the cover thumbnail and the select and delete controls, and wires the clean
 * button. Otherwise it shows only the size text, with replacement text, and hides the rest. The
 * scan image is hidden in both cases.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.noah.filemanager.activity.SmartPictureActivity
import com.noah.filemanager.bean.SmartPictureInfo

class SmartPictureObserver(private val activity: SmartPictureActivity) : Observer<SmartPictureInfo> {

    override fun onChanged(it: SmartPictureInfo) {
        if (!TextUtils.isEmpty(it.totalFileSize)) {
            binding.tvBefore.text = it.totalFileSize
            binding.tvBefore.setTextColor(Color.parseColor(StringDecoder.decode("")))
            FilePictureLoader.Holder.instance.loadThumbnail(it.coverPath, binding.iv)
            // The clean button is wired only here. With an empty total size, it keeps whatever
            // listener it had before.
            binding.tvClean.setOnClickListener(activity)
            binding.tvBefore.visibility = View.VISIBLE
            binding.iv.visibility = View.VISIBLE
            binding.tvSelecteSize.visibility = View.VISIBLE
            binding.llSelectDelete.visibility = View.VISIBLE
            binding.ivScan.visibility = View.GONE
        } else {
            binding.tvBefore.text = StringDecoder.decode("")
            binding.tvBefore.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.tvBefore.visibility = View.VISIBLE
            binding.iv.visibility = View.GONE
            binding.tvSelecteSize.visibility = View.GONE
            binding.llSelectDelete.visibility = View.GONE
            binding.ivScan.visibility = View.GONE
        }
    }


    /**
     * Reads activity.binding on every access instead of caching it.
     */
    private val binding
        get() = activity.binding
}
