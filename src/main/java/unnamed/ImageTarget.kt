/*
 * Mutable holder for a Uri, a path and a timestamp, starting as null, empty and zero.
 */
package unnamed

import android.net.Uri

class ImageTarget {
    @JvmField
    var uri: Uri? = null
    @JvmField
    var path = ""
    @JvmField
    var timestamp: Long = 0
}
