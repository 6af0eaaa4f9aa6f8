/*
 * Adapts a lambda to FileListCallback, passing the loaded list, possibly null, straight through.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

class FileListCallback3(
    private val callback: (List<ZFileBean>?) -> Unit
) : FileListCallback{
    override fun onFilesLoaded(fileList: List<ZFileBean>?) {
        callback(fileList)
    }

}
