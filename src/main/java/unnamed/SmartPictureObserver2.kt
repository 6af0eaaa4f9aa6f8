/*
 * Fills the screenshots card of SmartPictureActivity from ScreenshotsInfo. A non-empty total size
 * shows that size and loads the cover thumbnail. It also makes the card clickable, with the
 * activity as the listener. An empty size shows fixed text instead and hides the cover and detail
 * groups. Both branches show the size text and hide the loading view.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.noah.filemanager.activity.SmartPictureActivity
import com.noah.filemanager.bean.ScreenshotsInfo
import com.noah.filemanager.databinding.ActivitySmartPictureBinding

class SmartPictureObserver2(val activity: SmartPictureActivity) : Observer<ScreenshotsInfo> {
    override fun onChanged(it: ScreenshotsInfo) {
        // TextUtils.isEmpty treats null and "" alike, so either takes the else branch. Each
        // binding cast needs an ActivitySmartPictureBinding and throws on any other type.
        if (!TextUtils.isEmpty(it.getTotalFileSize())) {
            (activity.binding as ActivitySmartPictureBinding).tvTotalSize.setText(
                it.getTotalFileSize())
            (activity.binding as ActivitySmartPictureBinding).tvTotalSize.setTextColor(Color.parseColor(
                StringDecoder.decode("")))
            // The cover path's thumbnail goes into ivCover through
            // FilePictureLoader.Holder.instance.
            FilePictureLoader.Holder.instance
                .loadThumbnail(it.getCoverPath(), (activity.binding as ActivitySmartPictureBinding).ivCover)
            (activity.binding as ActivitySmartPictureBinding).layoutScreenshots.setOnClickListener(activity)
            (activity.binding as ActivitySmartPictureBinding).tvTotalSize.setVisibility(View.VISIBLE)
            (activity.binding as ActivitySmartPictureBinding).ivCover.setVisibility(View.VISIBLE)
            (activity.binding as ActivitySmartPictureBinding).coverGroup.setVisibility(View.VISIBLE)
            (activity.binding as ActivitySmartPictureBinding).detailGroup.setVisibility(View.VISIBLE)
            (activity.binding as ActivitySmartPictureBinding).loadingView.setVisibility(View.GONE)
        } else {
            (activity.binding as ActivitySmartPictureBinding).tvTotalSize.setText(StringDecoder.decode(""))
            (activity.binding as ActivitySmartPictureBinding).tvTotalSize.setTextColor(Color.parseColor(
                StringDecoder.decode("")))
            (activity.binding as ActivitySmartPictureBinding).tvTotalSize.setVisibility(View.VISIBLE)
            (activity.binding as ActivitySmartPictureBinding).ivCover.setVisibility(View.GONE)
            (activity.binding as ActivitySmartPictureBinding).coverGroup.setVisibility(View.GONE)
            (activity.binding as ActivitySmartPictureBinding).detailGroup.setVisibility(View.GONE)
            (activity.binding as ActivitySmartPictureBinding).loadingView.setVisibility(View.GONE)
        }
    }
}
