/*
 * Queries the external MediaStore files table for entries whose path ends in one of the given
 * extensions, limited to paths containing folderPath when that is not empty. Each file with a
 * non-zero size becomes a ZFileBean. Results come newest first and stop once maxFileCount files
 * have been added. fileCount is reset at the start of every query and counts the files added. The
 * pre- and post-execute hooks only log.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean

internal open class MediaFileSearcher(
    context: Context,
    val folderPath: String,
    refresher: (List<ZFileBean>) -> Unit
) : ZFileAsync(context, refresher) {

    /**
     * This is the cap on returned files; the read loop ends once fileCount equals it.
     */
    val maxFileCount = 249
    var fileCount = 0

    override fun onPreExecute() {
        "ZFileManager".logShowLog("tag")
    }

    override fun onPostExecute() {
        "ZFileManager".logShowLog("tag")
    }

    override fun queryBySuffix(types: Array<String>): List<ZFileBean>? {
        fileCount = 0
        val showFiles = ArrayList<ZFileBean>()
        var cursor: Cursor? = null
        try {
            val queryUri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DURATION)

            val hasFolderPath = !TextUtils.isEmpty(folderPath)
            // values are bound as arguments so quotes in paths or types cannot break the query
            val selectionArgs = ArrayList<String>()
            if (hasFolderPath) selectionArgs.add("%$folderPath%")
            // Example: folderPath "/DCIM" with types ["jpg","png"] gives "_data LIKE ? AND (_data
            // LIKE ? OR _data LIKE ?)" with args ["%/DCIM%", "%.jpg", "%.png"]. Without a folder,
            // the parentheses and the first argument are left out.
            val selectionStringBuffer = if (hasFolderPath)
                StringBuilder("${MediaStore.Files.FileColumns.DATA} LIKE ? AND (") else StringBuilder()
            for (type in types) {
                selectionArgs.add("%.$type")
                if (type == types[types.size - 1]) {
                    selectionStringBuffer.append(MediaStore.Files.FileColumns.DATA)
                    selectionStringBuffer.append(" LIKE ?")
                    if (hasFolderPath) selectionStringBuffer.append(")")
                } else {
                    selectionStringBuffer.append(MediaStore.Files.FileColumns.DATA)
                    selectionStringBuffer.append(" LIKE ? OR ")
                }
            }

            val selection = selectionStringBuffer.toString()
            // Rows are sorted by modification time ascending, so the loop below starts at the last
            // row and walks backwards to return the newest first.
            cursor = getContext()?.contentResolver?.query(queryUri, projection, selection,
                selectionArgs.toTypedArray(), MediaStore.Files.FileColumns.DATE_MODIFIED)

            if (cursor != null && cursor.moveToLast()) {
                do {
                    val filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    val sizeLong = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                    val dateModifiedLong = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                    val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION))
                    val sizeStr = FileFormatter.formatSize(sizeLong)
                    // DATE_MODIFIED is in seconds, so it is scaled to milliseconds before
                    // formatting, while originalDate keeps the raw seconds value.
                    val dateModifiedStr = FileFormatter.formatDate(dateModifiedLong * 1000);
                    // Zero-size entries are skipped and do not count toward the cap.
                    if (sizeLong > 0) {
                        fileCount++
                        val pathItem = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length)
                        showFiles.add(ZFileBean(pathItem, true, filePath, dateModifiedStr, dateModifiedLong.toString(), sizeStr, sizeLong, duration = duration))
                    }
                } while (fileCount != maxFileCount && cursor.moveToPrevious())
            }
        } catch (e: Exception) {
            getZFileConfig().showLog
            e.printStackTrace()
        } finally {
            // Closing in finally releases the cursor even after a failure, and the method then
            // returns whatever was collected so far.
            cursor?.close()
        }
        return showFiles
    }
}
