/*
 * Builds a list of folders that hold files with the given suffixes. It queries MediaStore for
 * matching paths, walks the rows from newest to oldest and makes one ZFileBean per distinct
 * readable parent folder. Each bean records the folder name and path, the newest matching file as
 * its thumbnail, that file's size, and a count of matching children. The progress hooks are empty,
 * so only the block passed to ZFileAsync receives the result.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean
import java.io.File
import java.util.Locale

//选择文件夹扫描
open class FolderScanAsync(context: Context, block: (MutableList<ZFileBean>) -> Unit) : ZFileAsync(context, block) {
    override fun onPostExecute() {
    }

    override fun onPreExecute() {
    }

    override fun queryBySuffix(filterArray: Array<String>): MutableList<ZFileBean>? {
        val folderSet = ArrayList<String>()
        val folderList = ArrayList<ZFileBean>()
        var cursor: Cursor? = null
        try {
            val uri = MediaStore.Files.getContentUri("external")
            val projection =
                arrayOf(
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.TITLE,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED
                )
            // Builds one "LIKE ?" clause per suffix, joined by OR. For example, ["jpg","png"]
            // gives "_data LIKE ? OR _data LIKE ?" with the arguments "%.jpg" and "%.png".
            val temp = StringBuilder()
            val selectionArgs = ArrayList<String>()
            for (suffix in filterArray) {
                // Elements are compared by value, so a suffix equal to the last one gets no
                // trailing " OR ".
                if (suffix == filterArray[filterArray.size - 1]) {
                    temp.append(MediaStore.Files.FileColumns.DATA)
                    temp.append(" LIKE ?")
                } else {
                    temp.append(MediaStore.Files.FileColumns.DATA)
                    temp.append(" LIKE ? OR ")
                }
                selectionArgs.add("%.$suffix")
            }
            val selection = temp.toString()
            // Rows come back sorted by modification date in ascending order.
            cursor = getContext()?.contentResolver?.query(uri, projection, selection, selectionArgs.toTypedArray(), MediaStore.Files.FileColumns.DATE_MODIFIED)

            cursor?.let {
                // Reading from the last row backwards visits the newest files first, so the first
                // file seen in each folder becomes its thumbPath and originaSize.
                if (it.moveToLast()) {
                    do {
                        val path = it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                        val size = it.getLong(it.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                        // A path with no parent is skipped; continue still moves on to the
                        // previous row.
                        val parentFile = File(path).parentFile ?: continue
                        val folder = parentFile.absolutePath
                        // folderSet keeps one bean per folder, and folders whose list() is null
                        // are dropped.
                        if (!folderSet.contains(folder) && parentFile.list() != null) {
                            folderSet.add(folder)
                            // For "/sdcard/DCIM/Camera/a.jpg", subPath is "/sdcard/DCIM/Camera"
                            // and name is "Camera".
                            val subPath = path.substring(0, path.lastIndexOf("/"))
                            val name = subPath.substring(subPath.lastIndexOf("/") + 1, subPath.length)
                            val zFileBean = ZFileBean()
                            zFileBean.folderName = name
                            zFileBean.fullPath = folder
                            zFileBean.thumbPath = path
                            zFileBean.originaSize = size
                            val children = parentFile.list()
                            if (children != null) {
                                for (file in children) {
                                    for (suffix in filterArray) {
                                        // Matching is a case-insensitive substring test, counted
                                        // once per suffix. With ["jpg","jp"], the name "a.JPG"
                                        // adds 2 to imageCount.
                                        if (file.toLowerCase(Locale.ROOT)
                                                .contains(suffix.lowercase(Locale.ROOT))
                                        ) {
                                            zFileBean.imageCount = zFileBean.imageCount + 1
                                        }
                                    }
                                }
                            }
                            folderList.add(zFileBean)
                        }
                    } while (it.moveToPrevious())
                    sortFolders(folderList, FolderComparator())
                }
            }
        } catch (e: Exception) {
            defaultConfig().showLog
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        // After an exception, the folders gathered so far are still returned.
        return folderList
    }
}
