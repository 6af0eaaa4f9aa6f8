/*
 * Callback that receives a loaded file list, which may be null.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

interface FileListCallback {
    fun onFilesLoaded(files: List<ZFileBean>?)
}
