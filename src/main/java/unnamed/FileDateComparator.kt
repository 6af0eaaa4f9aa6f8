/*
 * Orders ZFileBean items by originalDate ascending, mapping the compareTo result to exactly -1, 0
 * or 1.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

object FileDateComparator : Comparator<ZFileBean> {
    override fun compare(o1: ZFileBean, o2: ZFileBean): Int {
        return if (o1.originalDate.compareTo(o2.originalDate) > 0) {
            1
        } else if (o1.originalDate.compareTo(o2.originalDate) < 0) {
            -1
        } else {
            0
        }
    }
}
