/*
 * Pairs a ZFileBean that may be null with a selected flag that defaults to true; toString prints
 * them under the ZFileQWBean label.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

data class SelectableZFile(
    var zFileBean: ZFileBean? = null,
    var selected: Boolean = true
) {
    override fun toString(): String = "ZFileQWBean(zFileBean=$zFileBean, isSelected=$selected)"
}
