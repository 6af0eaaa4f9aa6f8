/*
 * Sorts ZFileBean items by originalDate in descending order; any other element type fails the
 * cast.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

class ZFileDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as ZFileBean).originalDate, (o1 as ZFileBean).originalDate)
    }
}
