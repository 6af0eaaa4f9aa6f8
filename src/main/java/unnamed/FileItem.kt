/*
 * Junk-clean list entry for one file: display text, an optional icon URI, a byte size and a
 * checked flag, with a fixed item type of 22.
 */
package unnamed

import android.net.Uri

class FileItem : JunkCleanItem {
    var title = ""
    var subtitle = ""
    var summary = ""
    var iconUri: Uri? = null
    var fileSize: Long = 0
    var checked = false
    override fun getItemType(): Int {
        return 22
    }
}
