/*
 * Contract for loading file entries under a path; arguments and result may be null.
 */
package unnamed

import android.content.Context

import com.zp.z_file.content.ZFileBean

interface ZFileQueryCallback {
    fun queryFiles(context: Context?, path: String?): List<ZFileBean>?
}
