/*
 * Toggles select-all for the short-video list. It flips the header box, gives every type-22 file
 * row the same checked state, refreshes the list and shows the total size of what is now selected
 * on the clean button.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity

/** ShortVideoCleanActivity 全选/取消全选 */
class SelectAllClickListener(
    val activity: ShortVideoCleanActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val checkBox = activity.selectAllView ?: return
        var selectedSize = 0L
        val checked = !checkBox.isSelected
        checkBox.isSelected = checked

        activity.videoItems.forEachIndexed { _, item ->
            if (item.itemType == 22 && item is FileItem) {
                item.checked = checked
                // Sizes are added only when selecting, so clearing all leaves 0. For rows of 100
                // and 200 bytes, selecting gives 300.
                if (checked) selectedSize += item.fileSize
            }
        }

        activity.adapter?.notifyDataSetChanged()
        activity.selectedSize = selectedSize
        // If the button or its text view is missing, the selection and the stored size above have
        // still been updated.
        val textView = activity.cleanButton?.tvBtn ?: return
        textView.text = activity.getString(R.string.short_video_all_clean_size, FileUtils3.formatSize(selectedSize))
    }
}
