/*
 * Updates the smart-picture card of SmartPictureActivity each time new SmartPictureInfo arrives. A
 * non-empty total size shows the size, cover thumbnail, tip and arrow and makes the picture layout
 * clickable with the activity as its listener. An empty size shows only the size text and hides
 * the rest. In both cases the scanning layout is hidden, the animation is restarted and the count
 * text is set.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.noah.filemanager.activity.SmartPictureActivity
import com.noah.filemanager.bean.SmartPictureInfo

class SmartPictureInfoObserver(val activity: SmartPictureActivity) : Observer<SmartPictureInfo> {
    override fun onChanged(t: SmartPictureInfo) {
        activity.run {
            val smartPictureInfo = t
            // TextUtils.isEmpty treats null and "" alike, so both take the else branch.
            if (!TextUtils.isEmpty(smartPictureInfo.totalFileSize)) {
                binding.tvFileSize.text = smartPictureInfo.totalFileSize
                binding.tvFileSize.setTextColor(Color.parseColor(StringDecoder.decode("")))
                FilePictureLoader.instance.loadThumbnail(smartPictureInfo.coverPath, binding.ivCover)

                // The activity itself must be a View.OnClickListener; the listener is set only
                // here, so a later empty result leaves it attached.
                binding.layoutPicture.setOnClickListener(this@run)
                binding.tvFileSize.visibility = View.VISIBLE
                binding.ivCover.visibility = View.VISIBLE
                binding.tvPictureTip.visibility = View.VISIBLE
                binding.ivPictureArrow.visibility = View.VISIBLE
                binding.layoutScanning.visibility = View.GONE
            } else {
                binding.tvFileSize.text = StringDecoder.decode("")
                binding.tvFileSize.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvFileSize.visibility = View.VISIBLE
                binding.ivCover.visibility = View.GONE
                binding.tvPictureTip.visibility = View.GONE
                binding.ivPictureArrow.visibility = View.GONE
                binding.layoutScanning.visibility = View.GONE
            }
            // Stops any running animation before the new one is loaded and played.
            binding.animationView.cancelAnimation()
            binding.animationView.setAnimation(StringDecoder.decode(""))
            binding.animationView.playAnimation()
            binding.tvnum.text = StringDecoder.decode("")
        }
    }
}
