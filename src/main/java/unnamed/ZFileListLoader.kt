/*
 * Lists one directory for the file browser. It resolves the path, then filters children by the
 * shared configuration's suffix list and folder-only or file-only flags. Hidden entries are
 * dropped unless configured otherwise. Each remaining file becomes a ZFileBean, and the list is
 * then sorted by the configured sortord and sortordBy pair.
 */
package unnamed

import android.content.Context
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import java.io.File

// 按配置读取目录下的文件，过滤隐藏文件并排序
class ZFileListLoader : ZFileQueryCallback {
    override fun queryFiles(context: Context?, path: String?): List<ZFileBean> {
        // A null or empty path falls back to getDefaultPath().
        val currentPath: String = if (path.isNullOrEmpty()) getDefaultPath() else path
        val configuration: ZFileConfiguration = getFileConfiguration()
        val resultList: ArrayList<ZFileBean> = ArrayList<ZFileBean>()
        val rootFile: File = getFile(currentPath)
        val filter = FileSuffixFilter(
            configuration.fileFilterArray,
            configuration.isOnlyFolder,
            configuration.isOnlyFile
        )
        // listFiles returns null when the path is not a readable directory; the result is then an
        // empty list.
        val files: Array<File>? = rootFile.listFiles(filter)
        if (files != null) {
            for (itemFile: File in files) {
                // Hidden files are kept only when showHiddenFile is true.
                if (configuration.showHiddenFile) {
                    resultList.add(
                        buildBean(
                            itemFile
                        )
                    )
                } else if (!itemFile.isHidden) {
                    resultList.add(
                        buildBean(
                            itemFile
                        )
                    )
                }
            }
        }


        // sortord 8193 selects the case-insensitive name, original size and original date
        // comparators; any other value selects the plain ones. sortordBy 4097, 4099 and 4100 map
        // to name, size and date, and any other value leaves the listing order.
        if (configuration.sortord == 8193) {
            when (configuration.sortordBy) {
                // Lists with zero or one entry are not sorted.
                4097 -> if (resultList.size > 1) sortList(resultList, CaseInsensitiveFileNameComparator())
                4099 -> if (resultList.size > 1) sortList(resultList, OriginalSizeComparator())
                4100 -> if (resultList.size > 1) sortList(resultList, OriginalDateComparator())
            }
        } else {
            when (configuration.sortordBy) {
                4097 -> if (resultList.size > 1) sortList(resultList, FileNameComparator())
                4099 -> if (resultList.size > 1) sortList(resultList, ZFileSizeComparator())
                4100 -> if (resultList.size > 1) sortList(resultList, DateComparator())
            }
        }

        return resultList
    }

    private fun buildBean(file: File): ZFileBean {
        // The time falls back to a fixed label when formatTime returns null. lastModified is also
        // kept raw as a string, and length is stored both formatted and raw.
        return ZFileBean(
            file.name,
            file.isFile,
            file.path,
            FileFormatter.formatTime(file.lastModified()) ?: "未知时间",
            file.lastModified().toString(),
            FileFormatter.formatSize(file.length()),
            file.length(),
            file.parent
        )
    }
}
