/*
 * Walks a snapshot of the activity's list and deletes the file at each checked FileItem's subtitle
 * path. A file that is already gone still counts as cleaned, while a failed delete adds nothing.
 */
package unnamed

import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity
import java.io.File

/** 删除选中的短视频缓存文件，累计已清理的大小 */
class ShortVideoCleanActivityInitView31(private val activity: ShortVideoCleanActivity) : () -> Unit {
    override fun invoke() {
        var cleaned = 0L
        for (item in activity.videoItems.toList()) {
            if (item is FileItem && item.checked) {
                val file = File(item.subtitle)
                if (!file.exists() || file.delete()) {
                    cleaned += item.fileSize
                }
            }
        }
        // The total replaces garbageSize rather than adding to it.
        activity.garbageSize = cleaned
    }
}
