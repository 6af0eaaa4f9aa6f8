/*
 * Receives the ZFileBean list a file load produced, which may be null.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

abstract class FileListCallback2 {
    abstract fun onFilesLoaded(files: List<ZFileBean>?)
}
