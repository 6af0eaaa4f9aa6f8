/*
 * Orders ZFileBean objects by ascending originaSize; a null or non-ZFileBean argument fails the
 * cast and throws.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

object FileSizeComparator2 : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val size1 = (o1 as ZFileBean).originaSize
        val size2 = (o2 as ZFileBean).originaSize
        return if (size1 > size2) 1 else if (size1 < size2) -1 else 0
    }
}
